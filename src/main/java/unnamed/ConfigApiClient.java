/*
 * Singleton that GETs the configuration endpoint and stores each non-null JSON reply as a string
 * in CacheManager. It forwards the outcome to an optional callback, and getCachedConfig later
 * rebuilds the stored string into a JSONObject.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.UserSessionHolder;
import com.obraren.tool.network.response.IResponse;

/**
 * Fetches the app's remote configuration from the backend and keeps the last one in CacheManager.
 */
public class ConfigApiClient {
    static final String CONFIG_PATH = "tool-config-service/api/app/config";
    private static ConfigApiClient instance;
    private final Context context;

    private ConfigApiClient(Context context) {
        // The singleton keeps the application context, not the caller's, so a static field never
        // holds an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ConfigApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigApiClient(context);
        }
        return instance;
    }

    public void refresh() {
        // With no callback, the reply is only cached, and a failure goes unreported.
        fetchConfig(null);
    }

    public void fetchConfig(IResponse<JSONObject> response) {
        NetworkInitializer.get(UserSessionHolder.buildUrl(CONFIG_PATH)).execute(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A null reply leaves the previously cached string in place but is still passed on
                // to the callback.
                if (data != null) {
                    CacheManager.getInstance(context).put(data.toJSONString());
                }
                if (response != null) response.onSuccess(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                if (response != null) response.onFailure(code, msg);
            }
        });
    }

    /** The last configuration fetched, or an empty one. */
    public JSONObject getCachedConfig() {
        JSONObject config = JSONObject.parseObject(CacheManager.getInstance(context).getValue());
        // When parsing yields null, for example because nothing was cached yet, a fresh empty
        // object is returned instead.
        return config == null ? new JSONObject() : config;
    }
}
