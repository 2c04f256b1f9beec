/*
 * Glide cache key wrapping any non-null object: equality and hash code delegate to the wrapped
 * value, while the disk cache key comes from its toString text.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * 实现{@link Key} 并复写对应的方法
 */
public final class ObjectKey implements Key {
    private final Object value;

    public ObjectKey(@NonNull Object object) {
        value = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Values that are equal under equals but have different toString text get different disk
        // keys, so the wrapped type needs a stable toString.
        messageDigest.update(value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + value
                + '}';
    }
}
