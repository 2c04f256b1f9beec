// Stand-in for the Baidu mobads SDK, not served: the ecpm level and bidding results that every ad object has.
package com.baidu.mobads.sdk.api;

public class BiddableAd {
    private final String ecpmLevel = AdFill.ecpmLevel;

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void biddingSuccess(String price) {
        AdFill.notices.add("win:" + price);
    }

    public void biddingFail(String reason) {
        AdFill.notices.add("loss:" + reason);
    }
}
