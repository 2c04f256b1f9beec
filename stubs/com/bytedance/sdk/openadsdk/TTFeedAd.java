// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: a feed ad.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends BaseTTAd {
}
