// Stand-in for the maker's ad SDK (not rebuilt): a byte count as text (B, KB, MB, GB) with the given decimals.
package com.obraren.sceneadsdk.adcore.utils.common;

import java.util.Locale;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static String formatSize(long bytes, int decimals) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + decimals + "f%s", size, units[unit]);
    }
}
