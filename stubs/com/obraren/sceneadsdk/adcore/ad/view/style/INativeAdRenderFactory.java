// Stand-in for the maker's ad SDK (not rebuilt): the caller's factory of ad styles.
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public interface INativeAdRenderFactory {
    AdStyle createRender(int styleType, Context context, ViewGroup container, NativeAd ad);
}
