// Stand-in for the maker's ad SDK (not rebuilt): a loaded GDT native ad as the SDK's NativeAd.
package com.obraren.sceneadsdk.adcore.ad.data.result;

import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GdtNativeAd extends NativeAd {
    public GdtNativeAd(NativeUnifiedADData data, String sceneAdId, String sourceType, String positionId, IAdListener listener) {
        super(data.getTitle(), data.getDesc(), sourceType);
        setAdListener(listener);
    }
}
