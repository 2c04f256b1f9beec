/*
 * Provides one shared network client for the ad SDK, created lazily through a holder class.
 * requestConfig builds a path from the product id, the channel and an optional suffix, then
 * fetches it. It passes one nested JSON object to the success listener, or reports a VolleyError
 * when that object is missing or the body is not JSON. reportEvent posts a JSON body of two or
 * three fields and only logs the outcome. getUrl joins the host, the name from getFunName and a
 * path, so both requests share that base.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneAdApi
        extends com.obraren.sceneadsdk.base.net.BaseNetController
{
    protected SceneAdApi()
    {
        super(SceneAdSdk.getApplication());
    }

    /**
     * The holder class is initialised only once, on first use, so every caller gets the same
     * instance.
     */
    public static SceneAdApi getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    public void requestConfig(String suffix, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
    {
        // The activity channel is used when it is set; otherwise the current channel is used.
        String channel = TextUtils.isEmpty(SceneAdSdk.getActivityChannel()) ? SceneAdSdk.getCurChannel() : SceneAdSdk.getActivityChannel();
        String path = StringCipher.decryptText("") + SceneAdSdk.getPrdid() + StringCipher.decryptText("") + channel;
        // An empty or null suffix leaves the path unchanged.
        if (!TextUtils.isEmpty(suffix)) {
            path = path + StringCipher.decryptText("") + suffix;
        }
        com.obraren.sceneadsdk.base.net.NetRequest.requestBuilder(SceneAdSdk.getApplication()).url(getUrl(path)).success(response ->
        {
            try
            {
                // Only the named child object is forwarded; the listener never sees the outer
                // envelope.
                JSONObject data = new JSONObject(response.toString()).optJSONObject(StringCipher.decryptText(""));
                if (data != null)
                {
                    listener.onResponse(data);
                    return;
                }
            }
            // a malformed body is reported through the error listener below
            catch (JSONException e) {}
            // Reached when the child object is absent or parsing threw, so each response produces
            // exactly one callback, either success or error.
            errorListener.onErrorResponse(new VolleyError(StringCipher.decryptText("")));
        }).fail(error -> errorListener.onErrorResponse(error)).build().request();
    }

    protected String getFunName()
    {
        return StringCipher.decryptText("");
    }

    protected String getUrl(String path)
    {
        return com.obraren.sceneadsdk.base.net.NetUrlUtils.joinUrl(com.obraren.sceneadsdk.base.net.NetUrlUtils.getHost(), getFunName(), path);
    }

    /**
     * The middle field is added only when it is non-empty. The outcome is only logged, and no
     * result reaches the caller.
     */
    public void reportEvent(final String firstField, String optionalField, final String lastField)
    {
        String url = getUrl(StringCipher.decryptText(""));
        try
        {
            JSONObject body = new JSONObject();
            body.put(StringCipher.decryptText(""), firstField);
            if (!TextUtils.isEmpty(optionalField)) {
                body.put(StringCipher.decryptText(""), optionalField);
            }
            body.put(StringCipher.decryptText(""), lastField);
            requestBuilder().url(url).json(body).success(response ->
                    LogUtils.logd(StringCipher.decryptText(""), StringCipher.decryptText(""))
            ).fail(error ->
                    LogUtils.logd(StringCipher.decryptText(""), StringCipher.decryptText("") + error.getMessage())
            ).method(Request.Method.POST).build().request();
            return;
        }
        catch (Exception e)
        {
            // Any exception while building the body or the request is printed and swallowed, so
            // the caller never sees a failure.
            e.printStackTrace();
        }
    }

    private static class SingletonHolder
    {
        private static final SceneAdApi INSTANCE = new SceneAdApi();
    }
}
