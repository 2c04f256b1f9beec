// Stand-in for the maker's ad SDK (not rebuilt): draws a loaded native ad; onClose removes it.
package com.obraren.sceneadsdk.adcore.ad.view.style;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public interface NativeAdRender {
    void render(NativeAd ad, Runnable onClose);
}
