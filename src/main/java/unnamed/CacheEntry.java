/*
 * Wraps an ad loader for a cache pool. The entry gets an expiry 30 minutes after creation on the
 * elapsed-realtime clock, and entries sort by descending ecpm, then by ascending session id.
 */
package unnamed;

import android.os.SystemClock;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 缓存池中的一项：按 ecpm 从高到低排序，同一个加载器只算一项；放入后 30 分钟过期
 */
final class CacheEntry implements Comparable<CacheEntry> {

    static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    final AdLoader loader;
    private final long expireAt;

    private CacheEntry(AdLoader loader) {
        this.loader = loader;
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so
        // resetting the clock does not move the expiry.
        this.expireAt = SystemClock.elapsedRealtime() + EXPIRE_MILLIS;
    }

    static CacheEntry of(AdLoader loader) {
        return new CacheEntry(loader);
    }

    boolean isExpired() {
        return SystemClock.elapsedRealtime() >= expireAt;
    }

    @Override
    public int compareTo(CacheEntry other) {
        // The arguments are swapped so that higher ecpm sorts first. With this at 5.0 and other at
        // 3.0, Double.compare(3.0, 5.0) gives -1.
        int byEcpm = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        return byEcpm != 0 ? byEcpm : loader.getSessionId().compareTo(other.loader.getSessionId());
    }

    @Override
    public String toString() {
        return loader.getPositionId() + "(" + loader.getEcpm() + ")";
    }
}
