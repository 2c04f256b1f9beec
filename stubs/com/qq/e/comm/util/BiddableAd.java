// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: the ecpm and bidding notices that every ad object has.
package com.qq.e.comm.util;

public class BiddableAd {
    protected final int ecpm = AdFill.ecpm;

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return String.valueOf(ecpm);
    }

    public void sendWinNotification(int price) {
        AdFill.win(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        AdFill.loss(price, reason, winner);
    }
}
