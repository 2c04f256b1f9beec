// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: an interstitial; showing it tells its listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTInteractionAd extends BaseTTAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        if (!destroyed && listener != null) listener.onAdShow();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdDismiss();

        void onAdShow();
    }
}
