// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: what a load answers. There is no network: a load
// gets no ad unless a test sets the ecpm of the ad it should get; the bidding notices an ad sends are kept in order.
package com.qq.e.comm.util;

import java.util.ArrayList;
import java.util.List;

public final class AdFill {
    public static int ecpm = -1;
    public static final List<String> notices = new ArrayList<>();

    private AdFill() {
    }

    public static boolean hasAd() {
        return ecpm >= 0;
    }

    public static AdError noAd() {
        return new AdError(5004, "no ad");
    }

    public static void win(int price) {
        notices.add("win:" + price);
    }

    public static void loss(int price, int reason, String winner) {
        notices.add("loss:" + price + ":" + reason + ":" + winner);
    }
}
