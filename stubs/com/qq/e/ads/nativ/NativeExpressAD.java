// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: an express ad request; it answers at once.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdFill;

import java.util.Collections;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this(context, size, posId, listener);
    }

    /**
     * The option is ignored; GDT applies it to the video ads it loads.
     */
    public void setVideoOption(VideoOption option) {
    }

    /**
     * The count is ignored and at most one view is delivered, at once, unlike GDT, which requests
     * up to count ads and answers later.
     */
    public void loadAD(int count) {
        if (AdFill.hasAd()) {
            listener.onADLoaded(Collections.singletonList(new NativeExpressADView(context, listener)));
        } else {
            listener.onNoAD(AdFill.noAd());
        }
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onNoAD(AdError adError);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
