// Stand-in for the Baidu mobads SDK, not served: what a load answers. There is no network: a load gets no ad
// unless a test sets the ecpm level of the ad it should get; the bidding results that ads report are kept in order.
package com.baidu.mobads.sdk.api;

import java.util.ArrayList;
import java.util.List;

public final class AdFill {
    public static String ecpmLevel;
    public static final List<String> notices = new ArrayList<>();

    private AdFill() {
    }

    public static boolean hasAd() {
        return ecpmLevel != null;
    }
}
