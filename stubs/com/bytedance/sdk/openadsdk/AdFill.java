// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: what a load answers. There is no network: a load gets
// no ad unless a test says it should, and a bidding token only when a test sets one.
package com.bytedance.sdk.openadsdk;

public final class AdFill {
    public static boolean hasAd;
    public static String biddingToken;

    private AdFill() {
    }
}
