// Stand-in for the maker's ad SDK (not rebuilt): helpers of the CSJ splash. The stand-in splash has no click-eye mode.
package com.obraren.sceneadsdk.csjcore;

import android.view.View;
import android.view.ViewGroup;

public final class TTSplashUtil {
    private TTSplashUtil() {
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean isSupportSplashClickEye() {
        return false;
    }
}
