// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: a splash ad: a plain view that tells its listener when
// it is attached to a window.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd extends BaseTTAd {
    private final View splashView;
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;

    public TTSplashAd(Context context) {
        splashView = new View(context);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public void splashClickEyeAnimationFinish() {
        if (clickEyeListener != null) clickEyeListener.onSplashClickEyeAnimationFinish();
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    /**
     * This stub never calls onAdClicked, onAdSkip or onAdTimeOver, which the SDK calls on a tap, a
     * skip and the countdown's end.
     */
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
