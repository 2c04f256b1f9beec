// Stand-in for the maker's ad SDK (not rebuilt): an ad request names the ad position it asks for.
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdRequest {
    private final String adPosition;

    public SceneAdRequest(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdPosition() {
        return adPosition;
    }
}
