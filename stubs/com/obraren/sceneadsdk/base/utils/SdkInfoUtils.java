// Stand-in for the maker's ad SDK (not rebuilt): the SDK's name and version as the reports give them.
package com.obraren.sceneadsdk.base.utils;

public final class SdkInfoUtils {
    private SdkInfoUtils() {
    }

    public static String getSdkInfo() {
        return "SceneAdSdk stand-in";
    }
}
