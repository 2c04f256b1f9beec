// Stand-in for the BaoQu game SDK (not rebuilt): the game centre's answer; only its entrance link is kept here.
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data;

public class BaoQuGameResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
