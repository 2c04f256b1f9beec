// Stand-in for Sensors Analytics' click auto-track helper (the SDK is stood in by SensorsDataAPI here): a click
// is tracked as an "$AppClick" event naming the view's id and its screen.
package com.sensorsdata.analytics.android.sdk;

import android.content.res.Resources;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        if (view == null) return;
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", view.getContext().getClass().getName());
            if (view.getId() != View.NO_ID) {
                properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
            }
        } catch (JSONException | Resources.NotFoundException ignored) {
            // the event goes without the name it lacks
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }
}
