// Stand-in for the Baidu mobads SDK, not served: the feed ad that a load hands back (an image ad; style 0).
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends BiddableAd implements NativeResponse {
    @Override
    public String getTitle() {
        return "Baidu ad";
    }

    @Override
    public String getDesc() {
        return "Baidu feed ad";
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    public void preloadVideoMaterial() {
    }
}
