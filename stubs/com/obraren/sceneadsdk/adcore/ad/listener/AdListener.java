// Stand-in for the maker's ad SDK (not rebuilt): what an AdWorker tells its caller.
package com.obraren.sceneadsdk.adcore.ad.listener;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    default void onAdShowed() {
    }

    default void onAdClosed() {
    }
}
