// Stand-in for the Shuzilm device-id SDK (not served, not rebuilt): it has no id to give, so it answers none and the
// caller's timeout decides.
package cn.shuzilm.core;

import android.content.Context;

public final class Main {
    private Main() {
    }

    public static void init(Context context, String imei) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
    }
}
