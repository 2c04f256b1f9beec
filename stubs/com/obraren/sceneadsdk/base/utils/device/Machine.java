// Stand-in for the maker's ad SDK (not rebuilt): facts of this device. No IMEI is read (the permission is not asked).
package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.provider.Settings;
import android.webkit.WebSettings;

public final class Machine {
    private Machine() {
    }

    public static String getDeviceAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getIMEI(Context context) {
        return "";
    }

    public static String getUserAgentWeb() {
        try {
            return WebSettings.getDefaultUserAgent(com.obraren.sceneadsdk.adcore.core.SceneAdSdk.getApplication());
        } catch (RuntimeException e) {
            return System.getProperty("http.agent", "");
        }
    }
}
