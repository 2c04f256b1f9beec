// Stand-in for the maker's ad SDK (not rebuilt): copies an action's data and its source into an intent's extras.
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

public final class LaunchIntentUtils {
    private LaunchIntentUtils() {
    }

    public static void putDataExtras(Intent intent, JSONObject data) {
        if (data == null) return;
        java.util.Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, data.optString(key));
        }
    }

    public static void putSourceExtra(Intent intent, String source, String value) {
        intent.putExtra("source", source);
        if (value != null) intent.putExtra("sourceValue", value);
    }
}
