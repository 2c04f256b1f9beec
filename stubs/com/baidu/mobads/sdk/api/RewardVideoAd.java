// Stand-in for the Baidu mobads SDK, not served: a reward video. load answers at once; show plays a loaded
// video once.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends BiddableAd {
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void load() {
        if (AdFill.hasAd()) {
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        } else {
            listener.onAdFailed("no ad");
        }
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // Only onAdShow fires, with no playCompletion, onRewardVerify or onAdClose after it; the
        // SDK's player reports the close through onAdClose.
        listener.onAdShow();
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();
    }
}
