// Stand-in for the maker's ad SDK (not rebuilt): the full listener of an ad loader; the AdListener of AdWorker
// with the callbacks of clicks, show failures and videos.
package com.obraren.sceneadsdk.adcore.core;

import com.obraren.sceneadsdk.adcore.ad.listener.AdListener;

public interface IAdListener extends AdListener {
    default void onAdClicked() {
    }

    default void onAdShowFailed() {
    }

    default void onVideoFinish() {
    }

    default void onRewardFinish() {
    }

    default void onStimulateSuccess() {
    }

    default void onSkippedVideo() {
    }
}
