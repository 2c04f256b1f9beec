package com.obraren.tool.utils;

/**
 * Whether the app has a started activity (AppLifecycleManager keeps it).
 */
public class ForegroundUtils {
    private static volatile boolean foreground;

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }
}
