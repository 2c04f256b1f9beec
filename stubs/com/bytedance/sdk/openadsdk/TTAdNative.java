// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: the ad requests. Each answers at once: one ad when a test
// has set AdFill.hasAd, else the error "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final int NO_AD = 20001;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Each load here ignores the slot and calls its listener before returning, whereas the SDK
     * requests an ad over the network and answers later.
     */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (AdFill.hasAd) listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd()));
        else listener.onError(NO_AD, "no ad");
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        if (AdFill.hasAd) listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd()));
        else listener.onError(NO_AD, "no ad");
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        if (AdFill.hasAd) listener.onDrawFeedAdLoad(Collections.singletonList(new TTDrawFeedAd()));
        else listener.onError(NO_AD, "no ad");
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        if (AdFill.hasAd) listener.onInteractionAdLoad(new TTInteractionAd());
        else listener.onError(NO_AD, "no ad");
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (AdFill.hasAd) listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
        else listener.onError(NO_AD, "no ad");
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (AdFill.hasAd) {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        } else {
            listener.onError(NO_AD, "no ad");
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (AdFill.hasAd) {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        } else {
            listener.onError(NO_AD, "no ad");
        }
    }

    /**
     * The timeout is ignored and onTimeout is never called in this stub, unlike the SDK, which
     * calls it when no splash arrives in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (AdFill.hasAd) listener.onSplashAdLoad(new TTSplashAd(context));
        else listener.onError(NO_AD, "no ad");
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
