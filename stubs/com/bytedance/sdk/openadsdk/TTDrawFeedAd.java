// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: a draw (full-screen feed) video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }
}
