// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: a self-rendered native ad.
package com.bytedance.sdk.openadsdk;

public class TTNativeAd extends BaseTTAd {
}
