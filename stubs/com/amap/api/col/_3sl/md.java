/* Stand-in for AMap's internal holder com.amap.api.col.3sl.md (AMap is not served): the application context the map SDK was started with. */
package com.amap.api.col._3sl;

import android.content.Context;

public final class md {
    /** Set when the map SDK starts; nothing starts it here, so it stays null. */
    public static Context f_3;
}
