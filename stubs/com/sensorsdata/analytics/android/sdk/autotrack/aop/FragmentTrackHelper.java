// Stand-in for Sensors Analytics' fragment auto-track helper (the SDK is stood in by SensorsDataAPI here): a
// fragment that comes into sight (resumed, not hidden, visible to the user) is tracked as an "$AppViewScreen"
// event naming its class. Called members only.
package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public final class FragmentTrackHelper {
    private FragmentTrackHelper() {
    }

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
        trackIfShown(fragment);
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) trackIfShown(fragment);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) trackIfShown(fragment);
    }

    private static void trackIfShown(Object object) {
        Fragment fragment = (Fragment) object;
        if (!fragment.isResumed() || fragment.isHidden() || !fragment.getUserVisibleHint()) return;
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", fragment.getClass().getName());
        } catch (JSONException ignored) {
            // the event goes without its screen name
        }
        SensorsDataAPI.sharedInstance().track("$AppViewScreen", properties);
    }
}
