/*
 * Every method ends in log (Log.i) or d (Log.d). Both check the static flag, use DEFAULT_TAG for a
 * null or empty tag and print a null message as "null".
 */
package com.obraren.tool.utils;

import android.util.Log;

/**
 * The tool SDK's logger: writes to the Android log while debug is on (KeepAliveConfig.Builder.build sets it).
 */
public class LogUtils2 {
    private static final String DEFAULT_TAG = "ToolSdk";
    /**
     * False until setDebug(true), so nothing is logged by default.
     */
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String tag, String msg) {
        if (debug) Log.i(tag(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (debug) Log.d(tag(tag), String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String msg) {
        log(DEFAULT_TAG, msg);
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
