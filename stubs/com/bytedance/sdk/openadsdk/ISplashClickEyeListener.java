// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: the splash's shrink-to-corner ("click eye") steps.
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {
    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
