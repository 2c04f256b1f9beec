// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: a native ad request; it answers at once.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdFill;

import java.util.Collections;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    public void loadData(int count) {
        if (AdFill.hasAd()) {
            listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData()));
        } else {
            listener.onNoAD(AdFill.noAd());
        }
    }
}
