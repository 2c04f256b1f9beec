// Stand-in for the maker's ad SDK (not rebuilt): its account pages are not here; the account is never pending
// deregistration, and the log-out page opens nothing.
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;

public final class SceneAdSdk {
    private SceneAdSdk() {
    }

    public static boolean checkAppUnusableOffline() {
        return false;
    }

    public static void openLogoutPage(Activity activity) {
    }
}
