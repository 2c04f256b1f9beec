// Stand-in for the maker's ad SDK logger (the ad SDK is not rebuilt): writes to the Android log.
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

public class LogUtils {
    public static void logi(String tag, String msg) {
        Log.i(tag == null || tag.isEmpty() ? "SceneAd" : tag, String.valueOf(msg));
    }
}
