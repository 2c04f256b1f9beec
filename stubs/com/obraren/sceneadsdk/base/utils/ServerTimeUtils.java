// Stand-in for the maker's ad SDK (not rebuilt): the server's clock as last reported, offset from the device's.
package com.obraren.sceneadsdk.base.utils;

public final class ServerTimeUtils {
    private static long offset;

    private ServerTimeUtils() {
    }

    public static void setServerTime(long serverTime) {
        if (serverTime > 0) offset = serverTime - System.currentTimeMillis();
    }

    public static long getServerTime() {
        return System.currentTimeMillis() + offset;
    }
}
