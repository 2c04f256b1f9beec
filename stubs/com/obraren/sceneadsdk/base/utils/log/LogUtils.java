/*
 * Writes each message to android.util.Log under the given tag, or under "SceneAdSdk" when the tag
 * is null; isLogEnable asks Log.isLoggable for that default tag at VERBOSE level.
 */
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

/**
 * Stand-in for the logger of the maker's ad SDK (not served): writes to android.util.Log.
 */
public final class LogUtils {
    private static final String TAG = "SceneAdSdk";

    public static boolean isLogEnable() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public static void logv(String tag, String msg) {
        Log.v(tag == null ? TAG : tag, msg);
    }

    public static void logi(String tag, String msg) {
        Log.i(tag == null ? TAG : tag, msg);
    }

    public static void logd(String tag, String msg) {
        Log.d(tag == null ? TAG : tag, msg);
    }

    public static void logw(String tag, String msg) {
        Log.w(tag == null ? TAG : tag, msg);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, msg);
    }

    public static void loge(String tag, Throwable e) {
        Log.e(tag == null ? TAG : tag, String.valueOf(e), e);
    }
}
