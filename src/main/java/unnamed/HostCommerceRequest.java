/*
 * Sends the current version as JSON in a POST request to a URL built from a fixed path, and
 * reports the response or failure through the Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class HostCommerceRequest extends BaseNetController {
    private final String TAG = this.getClass().getSimpleName();

    HostCommerceRequest(Context context) {
        super(context);
    }

    void requestData(int curVersion, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        String url = getNewUrl(StringCipher.decryptText(""));

        try {
            JSONObject param = new JSONObject();
            param.put(StringCipher.decryptText(""), curVersion);

            requestBuilder()
                    .url(url)
                    .json(param)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            // An exception thrown while building or sending the request is only logged, so neither
            // listener is called in that case.
            LogUtils.loge(StringCipher.decryptText(""), StringCipher.decryptText("") + e.getLocalizedMessage());
        }
    }

    @Override
    protected String getFunName() {
        return StringCipher.decryptText("");
    }

    public Context getContext() {
        return mContext;
    }
}
