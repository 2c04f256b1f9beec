/*
 * Volley-based client, built on BaseNetController, for the service named by getFunName. Each
 * method resolves a URL through getNewUrl, builds a JSON body and sends it with the given
 * listeners through requestBuilder. fetchInfo uses GET with an empty body; submitStats uses PUT
 * with an item id, a number and running info. submitEvent uses POST with the same fields but
 * leaves the number out when it is not positive. Exceptions while building are logged, not
 * rethrown, and the listeners are then never called.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class StatsRequest extends BaseNetController {

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String tag = getClass().getSimpleName();

    public StatsRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decryptText("");
    }

    public void fetchInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String requestUrl = getNewUrl(StringCipher.decryptText(""));
        JSONObject body = null;
        try {
            // The GET request still carries a JSON body, which is empty.
            body = new JSONObject();

            requestBuilder()
                    .url(requestUrl)
                    .json(body)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            // Logged and swallowed, so neither listener hears of a build failure.
            LogUtils.loge(tag, e);
            e.printStackTrace();
        }
    }

    public void submitStats(int itemId, int itemNumber, String runningInfo,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String requestUrl = getNewUrl(StringCipher.decryptText(""));
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put(StringCipher.decryptText(""), itemId);
            body.put(StringCipher.decryptText(""), itemNumber);
            // A null runningInfo leaves its key out, since JSONObject.put with a null value
            // removes the mapping.
            body.put(StringCipher.decryptText(""), runningInfo);

            requestBuilder()
                    .url(requestUrl)
                    .json(body)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.PUT)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(tag, e);
            e.printStackTrace();
        }

    }


    public void submitEvent(int itemId, int itemNumber, String runningInfo,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String requestUrl = getNewUrl(StringCipher.decryptText(""));
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put(StringCipher.decryptText(""), itemId);
            // A zero or negative itemNumber is omitted. For example, itemNumber 0 sends only the
            // id and the running info.
            if (itemNumber > 0) {
                body.put(StringCipher.decryptText(""), itemNumber);
            }
            body.put(StringCipher.decryptText(""), runningInfo);

            requestBuilder()
                    .url(requestUrl)
                    .json(body)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(tag, e);
            e.printStackTrace();
        }

    }

}
