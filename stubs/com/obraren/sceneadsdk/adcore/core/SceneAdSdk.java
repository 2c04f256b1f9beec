// Stand-in for the maker's ad SDK entry (the ad SDK is not rebuilt). Members called by area base only;
// the [main] issue completes the ad SDK stand-in.
package com.obraren.sceneadsdk.adcore.core;

import android.app.Application;

public class SceneAdSdk {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /** No device-id SDK runs here, so there is no OAID/CDID record. */
    public static MdidInfo getMdidInfo() {
        return null;
    }

    public static boolean isDisableAndroidId() {
        return false;
    }

    /** The SDK's request signing is not rebuilt: the body goes out as it is. */
    public static String signRequestBody(String body) {
        return body;
    }
}
