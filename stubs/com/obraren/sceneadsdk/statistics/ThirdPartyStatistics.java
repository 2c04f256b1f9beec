// Stand-in for the maker's ad SDK (not rebuilt): hands chosen events on to third-party statistics; none is set up here.
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import org.json.JSONObject;

public final class ThirdPartyStatistics {
    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String eventName, JSONObject payload) {
    }
}
