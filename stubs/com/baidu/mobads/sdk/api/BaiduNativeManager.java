// Stand-in for the Baidu mobads SDK, not served: a feed ad request; it answers at once.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        if (AdFill.hasAd()) {
            // Exactly one locally made ad; the SDK fetches feed ads over the network.
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse()));
        } else {
            listener.onNoAd(403, "no ad");
        }
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
