// Stand-in for the Baidu mobads SDK, not served: a splash ad. load answers at once; show puts a plain view
// for the loaded ad into the container.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BiddableAd {
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (AdFill.hasAd()) {
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        } else {
            listener.onAdFailed("no ad");
        }
    }

    public void show(ViewGroup container) {
        if (!loaded) return;
        container.addView(new View(container.getContext()));
        listener.onAdPresent();
    }

    public void destroy() {
        loaded = false;
    }
}
