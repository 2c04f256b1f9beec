/*
 * Lazily created singleton that fetches configuration from the SDK host with a GET request. The
 * success listener parses the JSON reply into ConfigData with fastjson and hands it to the
 * NetCallback through RequestCallbackUtils. Errors reach the same callback as a message string.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.installReminder.data.ConfigData;

import org.json.JSONObject;

public class ConfigLoader {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ConfigLoader instance;
    private static final String configPath =
        StringCipher.decryptText("");
    /**
     * Keeps the application context rather than the caller's, so the long-lived singleton does not
     * hold on to an Activity.
     */
    private final Context appContext;

    private ConfigLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; once the instance exists, later contexts are
     * ignored.
     */
    public static ConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader(context);
                }
            }
        }
        return instance;
    }

    public void fetchConfig(final com.obraren.sceneadsdk.base.net.NetCallback<ConfigData> callback) {
        // The request URL is the current host followed by a fixed decrypted path.
        String url = com.obraren.sceneadsdk.base.net.NetUrlUtils.getHost() + configPath;
        com.obraren.sceneadsdk.base.net.NetRequest.requestBuilder(appContext)
                .url(url)
                .success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ConfigData configData =
                                JSON.parseObject(response.toString(), ConfigData.class);
                        com.obraren.sceneadsdk.base.net.RequestCallbackUtils.notifySuccess(callback, configData);
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the error message text reaches the callback; the error object
                        // itself is not passed on.
                        com.obraren.sceneadsdk.base.net.RequestCallbackUtils.notifyFail(callback, error.getMessage());
                    }
                }).method(Request.Method.GET)
                .build().request();
    }
}
