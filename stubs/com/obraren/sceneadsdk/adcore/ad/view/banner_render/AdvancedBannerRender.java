// Stand-in for the maker's ad SDK (not rebuilt): puts the ad's description, as text, into the style's render container.
package com.obraren.sceneadsdk.adcore.ad.view.banner_render;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public class AdvancedBannerRender {
    private final ViewGroup container;

    public AdvancedBannerRender(ViewGroup container) {
        this.container = container;
    }

    public void render(NativeAd ad) {
        if (container == null) return;
        TextView text = new TextView(container.getContext());
        text.setText(ad.getDescription());
        container.removeAllViews();
        container.addView(text);
    }
}
