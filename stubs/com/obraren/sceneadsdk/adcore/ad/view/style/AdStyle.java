// Stand-in for the maker's ad SDK (not rebuilt): a style draws a loaded ad into its container.
package com.obraren.sceneadsdk.adcore.ad.view.style;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public interface AdStyle {
    void render(NativeAd ad, Runnable onClose);
}
