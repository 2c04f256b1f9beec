// Stand-in for the maker's ad SDK (not rebuilt; no ad network, no network at all): load answers on the main thread,
// failed for a blank ad position or a closed activity; a position with a stored config (AdConfigCache) loads its ad
// units in order through the loaders that their source's factory (AdLoaderFactory) makes; any other named position
// is loaded with the stand-in's own ad. show renders that ad through the caller's own style factory into the banner
// container.
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.AdStyle;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AdConfigCache;
import unnamed.AdLoaderFactory;

public class AdWorker {
    private final Activity activity;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private AdListener listener;
    private NativeAd ad;

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, AdListener listener) {
        this.activity = activity;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(request.getAdPosition()) || activity.isFinishing() || activity.isDestroyed()) {
                listener.onAdFailed("no ad for position '" + request.getAdPosition() + "'");
                return;
            }
            AdLoader loaders = loaderChain();
            if (loaders != null) {
                loaders.load();
                return;
            }
            ad = new NativeAd("Ad " + request.getAdPosition(), "Ad position " + request.getAdPosition(), "SceneAd");
            listener.onAdLoaded();
        });
    }

    /** The loaders of the position's stored ad units, each handing on to the next; null without a stored config. */
    private AdLoader loaderChain() {
        PositionConfigBean config = AdConfigCache.getPositionConfig(request.getAdPosition());
        if (config == null || config.getAdConfig() == null) return null;
        IAdListener chainListener = new IAdListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdFailed(String msg) {
                if (listener != null) listener.onAdFailed(msg);
            }
        };
        AdLoader first = null;
        AdLoader last = null;
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            AdLoader loader = AdLoaderFactory.createLoader(activity, new AdSource(item.getAdPlatform()), item,
                    chainListener, params, request.getAdPosition());
            if (loader == null) continue;
            if (last == null) first = loader;
            else last.setNextLoader(loader);
            last = loader;
        }
        return first;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void show(Activity activity) {
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (ad == null || container == null || params.getCusStyleRenderFactory() == null) return;
        AdStyle style = params.getCusStyleRenderFactory().createRender(0, activity, container, ad);
        style.render(ad, () -> {
            container.removeAllViews();
            if (listener != null) listener.onAdClosed();
        });
        if (listener != null) listener.onAdShowed();
    }

    // The stand-in knows no virtual ad positions, high-ecpm pools or fill modes: the cache pool keeps its plain order.
    public boolean isVAdPosIdRequest() {
        return false;
    }

    public boolean isVAdCacheRequest() {
        return false;
    }

    public boolean isHighEcpmPoolRequest() {
        return false;
    }

    public boolean isFillHighEcpmMode() {
        return false;
    }

    public void destroy() {
        listener = null;
        ad = null;
        if (params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().removeAllViews();
        }
    }
}
