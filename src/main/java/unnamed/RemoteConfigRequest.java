/*
 * Fetches guide configuration from the server with a GET request and parses the JSON reply into a
 * GuideConfig holding a list of ConfigItem entries. requestConfig stores the caller's listener in
 * a field and builds the request. The success callback parses the reply with parseResponse and
 * forwards the result to whichever listener is stored at that moment. Failures are only logged,
 * and every JSON key and the endpoint name come from StringCipher.decrypt.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import c.x.s.InsideGuideService;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * detail: 获取配置信息请求
 */
final class RemoteConfigRequest extends com.obraren.sceneadsdk.base.net.BaseNetController {

    private static final String logTag = InsideGuideService.TAG + StringCipher.decrypt("");
    /**
     * Overwritten by each requestConfig call, so a reply to an earlier request is delivered to the
     * latest listener.
     */
    private com.android.volley.Response.Listener<GuideConfig> listener;

    RemoteConfigRequest(Context context) {
        super(context);
    }

    @NonNull
    GuideConfig parseResponse(@NonNull JSONObject jsonObj) {
        LogUtils.logd(logTag, jsonObj.toString());
        GuideConfig guideConfig = new GuideConfig();
        // Missing or unconvertible fields fall back to defaults: every flag false, delay 30,
        // interval 3600 seconds and at most 5 times.
        guideConfig.enabled = jsonObj.optBoolean(StringCipher.decrypt(""), false);
        guideConfig.delay = jsonObj.optInt(StringCipher.decrypt(""), 30);
        guideConfig.intervalSeconds = jsonObj.optInt(StringCipher.decrypt(""), 3600);
        guideConfig.maxTimes = jsonObj.optInt(StringCipher.decrypt(""), 5);
        guideConfig.autoShow = jsonObj.optBoolean(StringCipher.decrypt(""), false);
        guideConfig.showNotification = jsonObj.optBoolean(StringCipher.decrypt(""), false);
        guideConfig.showDialog = jsonObj.optBoolean(StringCipher.decrypt(""), false);
        guideConfig.showFloat = jsonObj.optBoolean(StringCipher.decrypt(""), false);
        guideConfig.showLockScreen = jsonObj.optBoolean(StringCipher.decrypt(""), false);

        // items keeps its GuideConfig default when the array key is absent, JSON null, not an
        // array or empty.
        if (!jsonObj.isNull(StringCipher.decrypt(""))) {
            JSONArray jsonItems = jsonObj.optJSONArray(StringCipher.decrypt(""));
            if (jsonItems != null && jsonItems.length() != 0) {
                // Builds one ConfigItem per array element, in array order; id, app name, icon and
                // url use optString's own fallback, unlike the three fields below.
                ArrayList<ConfigItem> list = new ArrayList<>(jsonItems.length());
                for (int i = 0; i < jsonItems.length(); i++) {
                    ConfigItem item = new ConfigItem();
                    JSONObject itemObject = jsonItems.optJSONObject(i);
                    item.setId(itemObject.optString(StringCipher.decrypt("")));
                    item.setAppName(itemObject.optString(StringCipher.decrypt("")));
                    item.setIcon(itemObject.optString(StringCipher.decrypt("")));
                    item.setUrl(itemObject.optString(StringCipher.decrypt("")));

                    //默认配置设置为空
                    item.setTitle(itemObject.optString(StringCipher.decrypt(""), null));
                    item.setContent(itemObject.optString(StringCipher.decrypt(""), null));
                    item.setButtonText(itemObject.optString(StringCipher.decrypt(""), null));

                    list.add(item);
                }
                guideConfig.items = list;
            }
        }
        return guideConfig;
    }

    void requestConfig(com.android.volley.Response.Listener<GuideConfig> listener) {
        // The endpoint comes from getNewUrl with a decrypted function name, and the body is an
        // empty JSON object.
        String url = getNewUrl(StringCipher.decrypt(""));

        JSONObject jsonObject = new JSONObject();
        this.listener = listener;
        LogUtils.logd(logTag, url);
        requestBuilder().url(url)
                .json(jsonObject)
                .success(new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null reply is dropped without notifying the listener.
                        if (response == null) {
                            return;
                        }
                        GuideConfig config = parseResponse(response);
                        if (RemoteConfigRequest.this.listener != null) {
                            RemoteConfigRequest.this.listener.onResponse(config);
                        }
                    }
                })
                .fail(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors go only to the log; the listener gets no callback on failure.
                        LogUtils.loge(logTag, error.getMessage());
                    }
                })
                .method(Request.Method.GET).build().request();
    }

    /**
     * Overrides the base controller's function name with a decrypted string.
     */
    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }
}
