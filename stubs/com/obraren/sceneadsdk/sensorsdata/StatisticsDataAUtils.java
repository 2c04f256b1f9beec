// Stand-in for the maker's ad SDK (not rebuilt): helpers of the statistics payload.
package com.obraren.sceneadsdk.sensorsdata;

import android.os.Build;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class StatisticsDataAUtils {
    private StatisticsDataAUtils() {
    }

    /** Copies every field of the event into the payload. */
    public static void mergeJson(JSONObject event, JSONObject payload) throws JSONException {
        if (event == null) return;
        for (Iterator<String> keys = event.keys(); keys.hasNext(); ) {
            String key = keys.next();
            payload.put(key, event.get(key));
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The screen's width in its natural orientation. */
    public static int getNaturalWidth(int rotation, int width, int height) {
        return isTurned(rotation) ? height : width;
    }

    /** The screen's height in its natural orientation. */
    public static int getNaturalHeight(int rotation, int width, int height) {
        return isTurned(rotation) ? width : height;
    }

    private static boolean isTurned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
