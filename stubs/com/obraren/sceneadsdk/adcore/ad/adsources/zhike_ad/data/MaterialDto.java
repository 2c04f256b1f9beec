// Stand-in for the maker's ad SDK (not rebuilt): the material (texts, image) of one of the SDK's own ads.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

public class MaterialDto {
    private String title;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
