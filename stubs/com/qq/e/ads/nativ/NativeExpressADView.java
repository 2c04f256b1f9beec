// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: a template-rendered (express) ad's view; render()
// renders it, and it is exposed when it is attached to a window.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.BiddableAd;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final BiddableAd bid = new BiddableAd();
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return bid.getECPM();
            }

            @Override
            public String getECPMLevel() {
                return bid.getECPMLevel();
            }
        };
    }

    public void render() {
        if (!destroyed) listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!destroyed) listener.onADExposure(this);
    }

    public void sendWinNotification(int price) {
        bid.sendWinNotification(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        bid.sendLossNotification(price, reason, winner);
    }

    public void destroy() {
        destroyed = true;
    }
}
