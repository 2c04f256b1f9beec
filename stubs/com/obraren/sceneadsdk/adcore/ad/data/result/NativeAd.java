// Stand-in for the maker's ad SDK (not rebuilt): the texts of one loaded ad, and the listener told when it shows.
package com.obraren.sceneadsdk.adcore.ad.data.result;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class NativeAd {
    private final String title;
    private final String description;
    private final String source;
    private IAdListener adListener;

    public NativeAd(String title, String description, String source) {
        this.title = title;
        this.description = description;
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }
}
