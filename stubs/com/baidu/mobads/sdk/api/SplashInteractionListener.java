// Stand-in for the Baidu mobads SDK, not served: splash callbacks.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdDismissed();

    void onAdPresent();

    void onAdFailed(String reason);

    void onAdClick();

    void onLpClosed();

    void onAdCacheSuccess();

    void onADLoaded();

    void onAdCacheFailed();
}
