package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneAdApi
        extends com.obraren.sceneadsdk.base.net.i
{
    protected SceneAdApi()
    {
        super(SceneAdSdk.getApplication());
    }

    public static SceneAdApi getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    public void requestConfig(String suffix, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
    {
        String channel = TextUtils.isEmpty(SceneAdSdk.getActivityChannel()) ? SceneAdSdk.getCurChannel() : SceneAdSdk.getActivityChannel();
        String path = StringCipher.decryptText("") + SceneAdSdk.getParams().getPrdid() + StringCipher.decryptText("") + channel;
        if (!TextUtils.isEmpty(suffix)) {
            path = path + StringCipher.decryptText("") + suffix;
        }
        ((com.obraren.sceneadsdk.base.net.j)com.obraren.sceneadsdk.base.net.j.i(SceneAdSdk.getApplication()).g(getUrl(path)).e(response ->
        {
            try
            {
                JSONObject data = new JSONObject(response).optJSONObject(StringCipher.decryptText(""));
                if (data != null)
                {
                    listener.onResponse(data);
                    return;
                }
            }
            // a malformed body is reported through the error listener below
            catch (JSONException e) {}
            errorListener.onErrorResponse(new VolleyError(StringCipher.decryptText("")));
        }).a(error -> errorListener.onErrorResponse(error)).h()).b();
    }

    protected String getFunName()
    {
        return StringCipher.decryptText("");
    }

    protected String getUrl(String path)
    {
        return com.obraren.sceneadsdk.base.net.p.o(com.obraren.sceneadsdk.base.net.p.e(), getFunName(), path);
    }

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
            requestBuilder().g(url).b(body).e(response ->
                    LogUtils.logd(StringCipher.decryptText(""), StringCipher.decryptText(""))
            ).a(error ->
                    LogUtils.logd(StringCipher.decryptText(""), StringCipher.decryptText("") + error.getMessage())
            ).d(1).r().request();
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static class SingletonHolder
    {
        private static final SceneAdApi INSTANCE = new SceneAdApi();
    }
}
