/* Stand-in for AMap's internal SDK utility com.amap.api.col.3sl.y2 (AMap is not served). */
package com.amap.api.col._3sl;

import android.util.Log;

public final class y2 {
    /** Describes this SDK for its checks. */
    public static o6 s() {
        return new o6();
    }

    /** Logs an error the SDK caught. */
    public static void D(Throwable t) {
        Log.w("AMap", t);
    }
}
