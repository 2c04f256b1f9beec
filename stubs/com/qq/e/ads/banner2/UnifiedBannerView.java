// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: a banner view. loadAD answers at once; the banner is
// exposed when it is attached to a window.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdFill;
import com.qq.e.comm.util.BiddableAd;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private final BiddableAd bid = new BiddableAd();
    private boolean loaded;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    /**
     * The interval is ignored, so this banner never reloads itself, unlike GDT, which refreshes
     * the banner at the given interval.
     */
    public void setRefresh(int seconds) {
    }

    /**
     * Calls the listener at once on the calling thread, unlike GDT, which fetches the ad over the
     * network and answers later.
     */
    public void loadAD() {
        if (AdFill.hasAd()) {
            loaded = true;
            listener.onADReceive();
        } else {
            listener.onNoAD(AdFill.noAd());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) listener.onADExposure();
    }

    public int getECPM() {
        return bid.getECPM();
    }

    public String getECPMLevel() {
        return bid.getECPMLevel();
    }

    public void sendWinNotification(int price) {
        bid.sendWinNotification(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        bid.sendLossNotification(price, reason, winner);
    }

    public void destroy() {
        loaded = false;
    }
}
