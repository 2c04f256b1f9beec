// Stand-in for the Baidu mobads SDK, not served: one loaded feed ad.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    int getStyleType();

    String getECPMLevel();

    void biddingSuccess(String price);

    void biddingFail(String reason);
}
