package com.obraren.tool.statistics.internal.crashreport;

import android.util.Log;

/**
 * Log lines of the crash reporter.
 */
public class CrashLogger {
    public static void log(String tag, String msg) {
        Log.i(tag == null || tag.isEmpty() ? "CrashReporter" : tag, String.valueOf(msg));
    }
}
