/*
 * Caches ad loaders by string key, each key holding a ConcurrentSkipListSet of CacheEntry wrappers
 * kept in CacheEntry's own sort order. Writes go through insertLoader, which stores the loader's
 * toCache() copy and renumbers the impression order of the whole set. Reads go through takeLoader,
 * which first drops expired or already-shown-transferred entries and then hands out the first
 * remaining loader without removing it. The public methods either put a prefix from StringCipher
 * in front of the position id or use the key as given, so one id can have two separate pools. Most
 * diagnostic logging runs only when SceneAdSdk.isDebug() is true.
 */
package unnamed;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public class AdCachePool implements AdLoaderCache, AdCacheQuery {
    private static final String TAG = StringCipher.decryptText("");

    public static final int MODE_PREFIXED = 1;
    public static final int MODE_PLAIN = 0;

    /**
     * Maps each key to its entry set. ConcurrentHashMap cannot hold null values, and the sets are
     * built without a comparator, so CacheEntry must be Comparable; first() is the entry handed
     * out next.
     */
    private final Map<String, ConcurrentSkipListSet<CacheEntry>> poolMap = new ConcurrentHashMap<>();

    /**
     * Drops entries that have expired or whose loader is flagged as transferred to show. Removing
     * while iterating is allowed because ConcurrentSkipListSet iterators are weakly consistent and
     * never throw ConcurrentModificationException.
     */
    private void removeExpired(ConcurrentSkipListSet<CacheEntry> entries) {
        if (entries == null) return;
        for (CacheEntry entry : entries) {
            if (entry.isExpired()) {
                entries.remove(entry);
                // An expired entry is already gone, so its loader is not checked as well.
                continue;
            }
            if (entry.loader.isHasTransferShow()) {
                entries.remove(entry);
            }
        }
    }

    /**
     * Numbers the loaders in set order from the given start, e.g. start 1 with three entries gives
     * 1, 2, 3; start 0 gives 0, 1, 2.
     */
    private void updateImpressionOrder(ConcurrentSkipListSet<CacheEntry> entries, int impressionOrder) {
        if (entries == null) return;
        for (CacheEntry entry : entries) {
            AdLoader loader = entry.loader;
            loader.setImpressionOrder(impressionOrder);
            ++impressionOrder;
        }
    }

    /**
     * The holder class builds the single instance on first call; class initialisation makes this
     * lazy and thread-safe without locking.
     */
    public static AdCachePool getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Empties the set but leaves its key in the map, so later inserts reuse the same set; unlike
     * most paths, the first log here is not gated on debug mode.
     */
    private void clearPool(String posId) {
        if (posId == null) return;
        if (posId.startsWith(StringCipher.decryptText(""))) {
            LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText(""));
        } else {
            LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText(""));
        }
        if (poolMap.containsKey(posId)) {
            ConcurrentSkipListSet<CacheEntry> queue = poolMap.get(posId);
            if (queue == null) return;
            queue.clear();
            if (SceneAdSdk.isDebug()) {
                if (posId.startsWith(StringCipher.decryptText(""))) {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + queue.toString());
                } else {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + queue.toString());
                }
            }
        }
    }

    /**
     * Counting read: the same as a peek, but the returned loader's cache quote count is
     * incremented.
     */
    private AdLoader obtainLoader(String posId) {
        return takeLoader(posId, false);
    }

    /**
     * Returns the first live loader, or null when the key is unknown or no live entry is left; the
     * entry stays in the set, leaving only when it expires, is flagged as shown, or is removed or
     * cleared.
     */
    private AdLoader takeLoader(String posId, boolean hits) {
        if (!poolMap.containsKey(posId)) return null;
            ConcurrentSkipListSet<CacheEntry> queue = poolMap.get(posId);
            if (queue == null || queue.isEmpty()) return null;
            // Purging first means first() normally lands on a live entry.
            removeExpired(queue);
            if (queue.isEmpty()){
                return null;
            }

            CacheEntry cacheEntry = queue.first();
            AdLoader loader = cacheEntry.loader;

            // The entry can expire between the purge and this check; it is then removed and the
            // lookup starts again recursively until a live entry or an empty set is found.
            if (cacheEntry.isExpired()) {
                if (SceneAdSdk.isDebug()) {
                    if (posId.startsWith(StringCipher.decryptText(""))) {
                        LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + loader.getPositionId());
                    } else {
                        LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + loader.getPositionId());
                    }
                }
                queue.remove(cacheEntry);
                return obtainLoader(posId);
            }

            // Same retry for a loader flagged as shown after the purge.
            if (loader.isHasTransferShow()) {
                if (SceneAdSdk.isDebug()) {
                    if (posId.startsWith(StringCipher.decryptText(""))) {
                        LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + loader.getPositionId());
                    } else {
                        LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + loader.getPositionId());
                    }
                }
                queue.remove(cacheEntry);
                return obtainLoader(posId);
            }
            if (SceneAdSdk.isDebug()) {
                if (posId.startsWith(StringCipher.decryptText(""))) {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + loader.getPositionId());
                }
            }

        if (SceneAdSdk.isDebug()) {
                if (posId.startsWith(StringCipher.decryptText(""))) {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + queue.toString());
                } else {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + queue.toString());
                }
            }
        // Only counting reads (hits false) add to the quote count; peeks leave it alone.
        if (!hits){
            loader.addCacheQuoteCount();
        }
            // Every loader handed out has its statistics placement ecpm set to -1.
            loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1);
            return loader;

    }

    /**
     * Purges the set before answering, so the result counts only live entries and the call prunes
     * the pool as a side effect.
     */
    private boolean hasLoader(String posId) {
        if (posId == null) return false;
        boolean has = false;
        if (poolMap.containsKey(posId)) {
            ConcurrentSkipListSet<CacheEntry> queue = poolMap.get(posId);
            removeExpired(queue);
            if (!(queue == null || queue.isEmpty())) {
                has = true;
            }
        }
        return has;
    }

    /**
     * Stores a loader under posId; a null loader is ignored and one that does not support caching
     * is dropped with only a debug log.
     */
    private void insertLoader(String posId, AdLoader loader) {
        if (loader == null) return;
        if (!loader.isSupportCache()) {
            if (SceneAdSdk.isDebug()) {
                if (posId.startsWith(StringCipher.decryptText(""))) {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + loader.getPositionId());
                }
            }
            return;
        }
        // The worker's request kind is copied onto the loader before caching; a V-ad pos-id or
        // V-ad cache request takes precedence over a high-ecpm pool request.
        AdWorker adWorker = loader.getTargetWorker();
        if (adWorker != null) {
            if (adWorker.isVAdPosIdRequest() || adWorker.isVAdCacheRequest()) {
                loader.setVADPosIdRequest();
            } else if (adWorker.isHighEcpmPoolRequest()) {
                loader.setHighEcpmPoolCache();
            }
        }
        // The set holds the loader returned by toCache(), not the loader passed in.
        AdLoader cachedLoader = loader.toCache();
        ConcurrentSkipListSet<CacheEntry> queue;
        if (poolMap.containsKey(posId)) {
            queue = poolMap.get(posId);
            if (queue == null) {
                queue = new ConcurrentSkipListSet<>();
            }
        } else {
            queue = new ConcurrentSkipListSet<>();
            poolMap.put(posId, queue);
        }
        CacheEntry cacheEntry = CacheEntry.of(cachedLoader);
        queue.add(cacheEntry);
        // Renumbering starts at 1 only when the worker is in fill-high-ecpm mode and the loader
        // has a succeeded loader, otherwise at 0.
        updateImpressionOrder(queue,adWorker != null && adWorker.isFillHighEcpmMode() && loader.getSucceedLoader() != null ? 1 : 0);
        if (SceneAdSdk.isDebug()) {
            if (posId.startsWith(StringCipher.decryptText(""))) {
                LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + cachedLoader.getPositionId());
            } else {
                LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + cachedLoader.getPositionId());
            }
        }
        poolMap.put(posId, queue);
        if (SceneAdSdk.isDebug()) {
            if (posId.startsWith(StringCipher.decryptText(""))) {
                LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + queue.toString());
            } else {
                LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + queue.toString());
            }
        }
    }

    /**
     * Removes the entry equal to CacheEntry.of(loader), so a match depends on CacheEntry's
     * equality; the success log is not gated on debug mode.
     */
    private void removeLoader(String posId, AdLoader loader) {
        if (posId == null) return;
        if (poolMap.containsKey(posId)) {
            ConcurrentSkipListSet<CacheEntry> queue = poolMap.get(posId);
            if (queue.isEmpty()) return;
            if (queue.remove(CacheEntry.of(loader))) {
                if (posId.startsWith(StringCipher.decryptText(""))) {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + loader.getPositionId());
                }
            }
            if (SceneAdSdk.isDebug()) {
                if (posId.startsWith(StringCipher.decryptText(""))) {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + queue.toString());
                } else {
                    LogUtils.logi(TAG, StringCipher.decryptText("") + posId + StringCipher.decryptText("") + queue.toString());
                }
            }
        }
    }

    private AdCachePool() {
    }

    private static class InstanceHolder {
        private static final AdCachePool instance = new AdCachePool();
    }

    /**
     * Counterpart of putLoader for the prefixed pool.
     */
    @Override
    public void addLoader(String positionId, AdLoader loader) {
        insertLoader(StringCipher.decryptText("") + positionId, loader);
    }

    @Override
    public void removeLoaderFromKey(String positionId, AdLoader loader) {
        removeLoader(StringCipher.decryptText("") + positionId, loader);
    }

    /**
     * Counting read from the prefixed pool.
     */
    @Override
    public AdLoader pollLoader(String positionId) {
        return obtainLoader(StringCipher.decryptText("") + positionId);
    }

    @Override
    public AdLoader peekLoader(String positionId) {
        // Peek on the plain key: no prefix and no quote count.
        return takeLoader(positionId, true);
    }

    @Override
    public AdLoader peekPrefixedLoader(String positionId) {
        return takeLoader(StringCipher.decryptText("") + positionId, true);
    }

    @Override
    public boolean containsLoader(String positionId) {
        // Checks the plain key, not the prefixed one.
        return hasLoader(positionId);
    }

    @Override
    public void clearPrefixedPool(String positionId) {
        clearPool(StringCipher.decryptText("") + positionId);
    }

    /**
     * Clears the whole pool for the key rather than a single loader.
     */
    @Override
    public void removeLoader(String loaderKey) {
        clearPool(loaderKey);
    }

    @Override
    public void putLoader(String loaderKey, AdLoader loader) {
        insertLoader(loaderKey, loader);
    }

    @Override
    public AdLoader getLoader(String loaderKey) {
        return obtainLoader(loaderKey);
    }

    /**
     * Behaves exactly like putLoader.
     */
    @Override
    public void saveLoader(String loaderKey, AdLoader loader) {
        insertLoader(loaderKey, loader);
    }

    @Override
    public boolean hasPrefixedLoader(String positionId) {
        return hasLoader(StringCipher.decryptText("") + positionId);
    }

    /**
     * Finds a loader by session id in set order, skipping expired and shown entries without
     * removing them; a null session gives null, and any mode other than MODE_PREFIXED uses the key
     * as is. It neither counts a quote nor resets the ecpm.
     */
    public AdLoader findBySession(String key, String session, int mode) {
        if (session == null) return null;
        if (mode == MODE_PREFIXED) {
            key = StringCipher.decryptText("") + key;
        }
        if (!poolMap.containsKey(key)) return null;
        ConcurrentSkipListSet<CacheEntry> queue = poolMap.get(key);
        if (queue == null) return null;
        for (CacheEntry cacheEntry : queue) {
            if (cacheEntry.isExpired()) continue;
            AdLoader loader = cacheEntry.loader;
            if (loader != null && !loader.isHasTransferShow()) {
                if (session.equals(loader.getSessionId())) {
                    return loader;
                }
            }
        }
        return null;
    }

    /**
     * Builds a text dump of every prefixed pool, each followed by a blank line.
     */
    public String dumpPrefixedPools() {
        StringBuffer buffer = new StringBuffer(StringCipher.decryptText(""));
        for (String posId : poolMap.keySet()) {
            if (posId.startsWith(StringCipher.decryptText(""))) {
                ConcurrentSkipListSet<CacheEntry> queue = poolMap.get(posId);
                if (queue != null) {
                    buffer.append(posId).append(StringCipher.decryptText("")).append(queue.toString()).append("\n").append("\n");
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Complement of dumpPrefixedPools: dumps every key that does not start with the prefix.
     */
    public String dumpOtherPools() {
        StringBuffer buffer = new StringBuffer(StringCipher.decryptText(""));
        for (String posId : poolMap.keySet()) {
            if (posId.startsWith(StringCipher.decryptText(""))) {
                continue;
            }
            ConcurrentSkipListSet<CacheEntry> queue = poolMap.get(posId);
            if (queue != null) {
                buffer.append(posId).append(StringCipher.decryptText("")).append(queue.toString()).append("\n").append("\n");
            }
        }
        return buffer.toString();
    }

    /**
     * Any mode other than MODE_PREFIXED, not only MODE_PLAIN, stores under the plain key.
     */
    public void addLoaderByMode(String key, int mode, AdLoader loader) {
        if (mode == MODE_PREFIXED) {
            addLoader(key, loader);
        } else {
            putLoader(key, loader);
        }
    }
}
