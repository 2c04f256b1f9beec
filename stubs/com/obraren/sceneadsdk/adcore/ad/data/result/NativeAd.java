// Stand-in for the maker's ad SDK (not rebuilt): the texts of one loaded ad.
package com.obraren.sceneadsdk.adcore.ad.data.result;

public class NativeAd {
    private final String title;
    private final String description;
    private final String source;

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
}
