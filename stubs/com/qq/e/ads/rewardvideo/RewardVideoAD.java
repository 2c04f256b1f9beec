// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: a reward video. Loading answers at once; showing a
// loaded video shows it once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdFill;
import com.qq.e.comm.util.BiddableAd;

public class RewardVideoAD extends BiddableAd {
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener, volumeOn);
    }

    public void loadAD() {
        if (AdFill.hasAd()) {
            loaded = true;
            listener.onADLoad();
        } else {
            listener.onError(AdFill.noAd());
        }
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (!loaded || shown) return;
        shown = true;
        listener.onADShow();
        listener.onADExpose();
    }
}
