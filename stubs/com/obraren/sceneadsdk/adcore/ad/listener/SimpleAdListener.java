// Stand-in for the maker's ad SDK (not rebuilt): an AdListener whose callbacks do nothing until overridden.
package com.obraren.sceneadsdk.adcore.ad.listener;

public class SimpleAdListener implements AdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }
}
