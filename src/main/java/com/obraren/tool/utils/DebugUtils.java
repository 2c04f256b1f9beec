package com.obraren.tool.utils;

/**
 * The tool SDK's debug switch (KeepAliveConfig.Builder.build sets it).
 */
public class DebugUtils {
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
