// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: what every loaded ad has: its extra info, title,
// download listener and release.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

public class BaseTTAd {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    protected TTAppDownloadListener downloadListener;
    protected boolean destroyed;

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public String getTitle() {
        return "CSJ ad";
    }

    public String getDescription() {
        return "CSJ native ad";
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }
}
