// Stand-in for the Pangle/CSJ (穿山甲) ad SDK, not served: constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
