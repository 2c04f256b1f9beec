// Stand-in for the maker's ad SDK (not rebuilt): the SDK's global settings from the server; without the server the
// app belongs to no product group.
package com.obraren.sceneadsdk.adcore.ad.loader.config;

public final class SdkConfigController {
    private static final SdkConfigController INSTANCE = new SdkConfigController();

    public static SdkConfigController getInstance() {
        return INSTANCE;
    }

    public String getGroupId() {
        return "";
    }
}
