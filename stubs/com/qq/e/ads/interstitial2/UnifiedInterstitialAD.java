// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: an interstitial ad. Loading answers at once; showing
// a loaded ad tells the listener it was opened and exposed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdFill;
import com.qq.e.comm.util.BiddableAd;

import java.util.Map;

public class UnifiedInterstitialAD extends BiddableAd {
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        if (AdFill.hasAd()) {
            loaded = true;
            listener.onADReceive();
        } else {
            listener.onNoAD(AdFill.noAd());
        }
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        if (!loaded) return;
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void destroy() {
        loaded = false;
    }
}
