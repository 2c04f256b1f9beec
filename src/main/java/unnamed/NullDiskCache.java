/*
 * Gives Glide a disk cache that stores nothing: writes, deletes and clears are ignored, and every
 * lookup misses.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** A DiskCache that does nothing. */
public class NullDiskCache implements DiskCache {
    @Override
    public void put(Key key, DiskCache.Writer writer) {
    }

    @Override
    public File get(Key key) {
        // Null is the DiskCache result for a key with no cached file.
        return null;
    }

    @Override
    public void clear() {
    }

    @Override
    public void delete(Key key) {
    }

    /** Factory for null disk caches. */
    public static final class Factory implements DiskCache.Factory {

        @Override
        public DiskCache build() {
            // Builds a fresh instance per call; the instances hold no state, so all of them behave
            // alike.
            return new NullDiskCache();
        }
    }
}
