/*
 * Sends a GET request with an empty JSON body through the base controller's request builder, to a
 * URL made by getNewUrl, and hands the success and failure listeners to it. Exceptions raised
 * while building or starting the request are logged, not rethrown, and then neither listener is
 * called.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class ConfigRequest2 extends BaseNetController {
    private static final String TAG = StringCipher.decryptText("");

    protected ConfigRequest2(Context context) {
        super(context);
    }

    void sendRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getNewUrl(StringCipher.decryptText(""));

        try {
            JSONObject params = new JSONObject();
            requestBuilder().url(url).json(params).success(listener).fail(errorListener).method(Request.Method.GET).build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
        }
    }


    @Override
    protected String getFunName() {
        return StringCipher.decryptText("");
    }
}
