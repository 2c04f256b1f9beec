// Stand-in for the Umeng link (wake-up) SDK (not served, not rebuilt): it keeps the app's wake-up listener and calls
// it when the app is opened by a link from another app (wakeUp).
package com.umeng.umlink;

import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;

public final class UMLinkWakeup {
    private static FunctionWakeup.Listener listener;

    private UMLinkWakeup() {
    }

    public static void setListener(FunctionWakeup.Listener wakeupListener) {
        listener = wakeupListener;
    }

    public static void wakeUp() {
        if (listener != null) listener.onWakeup();
    }
}
