// Stand-in for the maker's ad SDK (not rebuilt): the common header fields of the SDK's requests.
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetParamsUtils {
    private NetParamsUtils() {
    }

    public static JSONObject getParamJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("prdid", SceneAdSdk.getPrdid());
            json.put("deviceId", NetUrlUtils.getUniqueId(context));
            json.put("pversion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (JSONException | android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
        return json;
    }
}
