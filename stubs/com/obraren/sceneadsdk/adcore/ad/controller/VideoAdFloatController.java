// Stand-in for the maker's ad SDK (not rebuilt): the tip that floats over a playing video ad. The stand-in draws no
// window; it keeps the tip that is showing.
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

public final class VideoAdFloatController {
    private static final VideoAdFloatController INSTANCE = new VideoAdFloatController();
    private String tip;

    public static VideoAdFloatController getIns(Context context) {
        return INSTANCE;
    }

    public void showTip(String tip) {
        this.tip = tip;
    }

    public void hideTip() {
        tip = null;
    }

    public String getTip() {
        return tip;
    }
}
