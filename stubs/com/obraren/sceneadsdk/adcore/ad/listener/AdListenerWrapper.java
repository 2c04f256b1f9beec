// Stand-in for the maker's ad SDK (not rebuilt): hands every callback on to the loader's listener; loaders override
// single callbacks (such as onAdShowed) to add their own work.
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class AdListenerWrapper implements IAdListener {
    private final IAdListener listener;

    /** The loader, where given, is the one that shows the ad; the stand-in keeps no statistics of it. */
    public AdListenerWrapper(IAdListener listener, AdLoader loader) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) listener.onAdLoaded();
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) listener.onAdFailed(msg);
    }

    @Override
    public void onAdShowed() {
        if (listener != null) listener.onAdShowed();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }
}
