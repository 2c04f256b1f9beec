// Stand-in for the maker's content SDK (not rebuilt): its log.
package com.obraren.content;

import android.util.Log;

public final class ContentLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
