/*
 * Static helpers for a Universal Image Loader MemoryCache whose keys have the form prefix_size.
 * They build such keys, compare keys by the part before the last underscore, and list or remove
 * every entry whose key starts with a given prefix. Each lookup scans all keys of the cache.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class BitmapCacheUtil {

    private BitmapCacheUtil() {
    }

    private static final String EMPTY = "";
    private static final String SEPARATOR = "_";

    /**
     * Both keys must contain "_", otherwise lastIndexOf returns -1 and substring throws. "a_10_20"
     * and "a_10_30" compare equal because only "a_10" is compared.
     */
    public static Comparator<String> prefixComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String lt, String rt) {
                return lt.substring(0, lt.lastIndexOf(SEPARATOR)).compareTo(rt.substring(0,
                        rt.lastIndexOf(SEPARATOR)));
            }
        };
    }

    public static List<String> keysWithPrefix(String prefix, MemoryCache imageCache) {
        List<String> prefixKeys = new ArrayList<>();
        for (String s : imageCache.keys()) {
            // startsWith is a plain prefix test, so prefix "a" also matches keys built from prefix
            // "ab".
            if (s.startsWith(prefix)) {
                prefixKeys.add(s);
            }
        }
        return prefixKeys;
    }

    public static List<Bitmap> bitmapsWithPrefix(String prefix, MemoryCache imageCache) {
        List<Bitmap> prefixBitmaps = new ArrayList<>();
        for (String key : imageCache.keys()) {
            if (key.startsWith(prefix)) {
                prefixBitmaps.add(imageCache.get(key));
            }
        }
        return prefixBitmaps;
    }

    /**
     * Width and height are joined with no separator, so prefix "img" with 100x200 gives
     * "img_100200".
     */
    public static String buildKey(String prefix, ImageSize imageSize) {
        return new StringBuilder(prefix).append(SEPARATOR).append(imageSize.getWidth()).append("").append(imageSize.getHeight()).toString();
    }

    public static void removeWithPrefix(String prefix, MemoryCache imageCache) {
        List<String> prefixKeys = new ArrayList<>();
        for (String key : imageCache.keys()) {
            if (key.startsWith(prefix)) {
                prefixKeys.add(key);
            }
        }
        // Removal runs in a second pass, so the cache is not changed while its keys are being
        // iterated.
        for (String key : prefixKeys) {
            imageCache.remove(key);
        }
    }
}
