/*
 * Sends POST requests with JSON bodies through the requestBuilder chain inherited from
 * BaseNetController. Both send methods build their URL by joining NetUrlUtils.getHost() with two
 * deciphered arguments. postData assembles the body from five arguments, while postJson sends a
 * body the caller built. Outcomes are passed to the Volley success and error listeners handed to
 * the builder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsRequest extends com.obraren.sceneadsdk.base.net.BaseNetController {

    /**
     * Deciphered once per instance; it is used as the log tag when building the JSON body fails.
     */
    private final String tag = StringCipher.decryptText("");

    /**
     * Being protected, this constructor can be called only by subclasses or by code in package
     * unnamed.
     */
    protected StatisticsRequest(Context context) {
        super(context);
    }


    /**
     * type, userId, localIp, appId and version each go under a deciphered key. If a put throws
     * JSONException, the error is logged and printed and no request is built, so neither listener
     * is told.
     */
    protected void postData(int type,
                            String userId,
                            String localIp,
                            String appId,
                            String version,
                            Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {

        String url = com.obraren.sceneadsdk.base.net.NetUrlUtils.joinUrl(com.obraren.sceneadsdk.base.net.NetUrlUtils.getHost(), StringCipher.decryptText(""), StringCipher.decryptText(""));
        try {
            JSONObject parameter = new JSONObject();
            parameter.put(StringCipher.decryptText(""), type);
            parameter.put(StringCipher.decryptText(""), userId);
            parameter.put(StringCipher.decryptText(""), localIp);
            parameter.put(StringCipher.decryptText(""), appId);
            parameter.put(StringCipher.decryptText(""), version);

            // URL, body, both callbacks and the POST method are all set on the builder before
            // build, and request is then called on the result.
            this.requestBuilder()
                    .url(url)
                    .json(parameter)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .request();

        } catch (JSONException e) {
            LogUtils.loge(tag, e);
            e.printStackTrace();
        }
    }


    /**
     * Unlike postData, this sends the caller's object as given, so there is no JSONException path.
     */
    protected void postJson(@NonNull JSONObject json,
                            Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {

        String url = com.obraren.sceneadsdk.base.net.NetUrlUtils.joinUrl(com.obraren.sceneadsdk.base.net.NetUrlUtils.getHost(), StringCipher.decryptText(""), StringCipher.decryptText(""));

        this.requestBuilder()
                .url(url)
                .json(json)
                .success(listener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .build()
                .request();

    }

    @Override
    protected String getFunName() {
        return StringCipher.decryptText("");
    }
}
