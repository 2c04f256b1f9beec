package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class BitmapCacheUtil {

    private BitmapCacheUtil() {
    }

    private static final String EMPTY = "";
    private static final String SEPARATOR = "_";

    public static Comparator<String> prefixComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String lt, String rt) {
                return lt.substring(0, lt.lastIndexOf(SEPARATOR)).compareTo(rt.substring(0,
                        rt.lastIndexOf(SEPARATOR)));
            }
        };
    }

    public static List<String> keysWithPrefix(String prefix, ImageCache imageCache) {
        List<String> prefixKeys = new ArrayList<>();
        for (String s : imageCache.keys()) {
            if (s.startsWith(prefix)) {
                prefixKeys.add(s);
            }
        }
        return prefixKeys;
    }

    public static List<Bitmap> bitmapsWithPrefix(String prefix, ImageCache imageCache) {
        List<Bitmap> prefixBitmaps = new ArrayList<>();
        for (String key : imageCache.keys()) {
            if (key.startsWith(prefix)) {
                prefixBitmaps.add(imageCache.get(key));
            }
        }
        return prefixBitmaps;
    }

    public static String buildKey(String prefix, com.nostra13.universalimageloader.core.assist.c_2 imageSize) {
        return new StringBuilder(prefix).append(SEPARATOR).append(imageSize.b()).append("").append(imageSize.a()).toString();
    }

    public static void removeWithPrefix(String prefix, ImageCache imageCache) {
        List<String> prefixKeys = new ArrayList<>();
        for (String key : imageCache.keys()) {
            if (key.startsWith(prefix)) {
                prefixKeys.add(key);
            }
        }
        for (String key : prefixKeys) {
            imageCache.remove(key);
        }
    }
}
