// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: one loaded native ad.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.BiddableAd;

public class NativeUnifiedADData extends BiddableAd {
    public String getTitle() {
        return "GDT ad";
    }

    public String getDesc() {
        return "GDT native ad";
    }

    public void resume() {
    }

    public void destroy() {
    }
}
