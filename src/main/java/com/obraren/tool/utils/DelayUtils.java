package com.obraren.tool.utils;

import unnamed.ThreadUtils;

/**
 * Runs work later on the main thread, or on the background thread.
 */
public class DelayUtils {
    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.postMainDelayed(runnable, delayMillis);
    }

    public static void post(Runnable runnable) {
        ThreadUtils.runOnMainThread(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        ThreadUtils.runInBackground(runnable);
    }
}
