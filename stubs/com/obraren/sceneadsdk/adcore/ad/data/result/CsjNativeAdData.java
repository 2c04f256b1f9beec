// Stand-in for the maker's ad SDK (not rebuilt): a loaded CSJ feed, native or draw ad as the SDK's NativeAd.
package com.obraren.sceneadsdk.adcore.ad.data.result;

import com.bytedance.sdk.openadsdk.BaseTTAd;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class CsjNativeAdData extends NativeAd {
    public CsjNativeAdData(BaseTTAd ad, IAdListener listener, AdLoader loader) {
        super(ad.getTitle(), ad.getDescription(), loader.getSource().getSourceType());
        setAdListener(listener);
    }
}
