// Stand-in for the maker's ad SDK (not rebuilt): its agreement, privacy and feedback pages are not here and open nothing.
package com.obraren.sceneadsdk.support.functions;

import android.content.Context;

public final class FunctionEntrance {
    private FunctionEntrance() {
    }

    public static void launchAgreementPage(Context context) {
    }

    public static void launchPolicyPage(Context context) {
    }

    public static void launchUserFeedBackActivity(Context context) {
    }
}
