package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

/**
 * Stand-in for the logger of the maker's ad SDK (not served): writes to android.util.Log.
 */
public final class LogUtils {
    private static final String TAG = "SceneAdSdk";

    public static void logi(String tag, String msg) {
        Log.i(tag == null ? TAG : tag, msg);
    }
}
