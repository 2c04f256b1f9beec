// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: a splash ad. fetchAdOnly answers at once; showAd puts
// a plain view for the loaded ad into the container.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdFill;
import com.qq.e.comm.util.BiddableAd;

import java.util.Map;

public class SplashAD extends BiddableAd {
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, Map<String, String> params,
                    View skipView, String token) {
        this(context, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        if (AdFill.hasAd()) {
            loaded = true;
            listener.onADLoaded(Long.MAX_VALUE);
        } else {
            listener.onNoAD(AdFill.noAd());
        }
    }

    public void showAd(ViewGroup container) {
        if (!loaded) return;
        container.addView(new View(container.getContext()));
        listener.onADPresent();
        listener.onADExposure();
    }
}
