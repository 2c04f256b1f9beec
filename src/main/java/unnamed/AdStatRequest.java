/*
 * Sends statistics calls to the stat host: a single report of ad id, source, scene and app id, two
 * fetches without a body, and a batch post built from a string map. Each call gets its URL from
 * getNewUrl, which joins the stat host, this controller's function name and a per-call path held
 * in a static field. Every request is a POST through the base controller's request builder, with
 * the caller's success and error listeners passed straight through.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdStatRequest extends BaseNetController {
    /**
     * Per-call path segments, placed after the function name by getNewUrl.
     */
    private final static String reportUrl = StringCipher.decryptText("");
    private final static String listUrl = StringCipher.decryptText("");
    private final static String infoUrl = StringCipher.decryptText("");
    private final static String batchUrl = StringCipher.decryptText("");

    protected AdStatRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decryptText("");
    }

    @Override
    protected String getNewUrl(String method) {
        // The result is the stat host, then getFunName(), then the given path, so every call here
        // shares the same host and prefix.
        return NetUrlUtils.joinUrl(NetUrlUtils.getStatHost(), getFunName(), method);
    }

    /**
     * If filling any field throws, the stack trace is printed and the request is still sent with
     * whatever fields were set before the failure.
     */
    public void reportInfo(String adId, String adSource, String scene, String appId, Response.Listener<JSONObject> successListener,
                           final Response.ErrorListener errorListener) {

        JSONObject postData = new JSONObject();
        try {
            postData.put(StringCipher.decryptText(""), adId);
            postData.put(StringCipher.decryptText(""), adSource);
            postData.put(StringCipher.decryptText(""), scene);
            postData.put(StringCipher.decryptText(""), appId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestBuilder().url(getNewUrl(reportUrl)).json(postData).success(successListener).fail(errorListener).method(Request.Method.POST).build()
                .request();

    }

    public void fetchInfo(Response.Listener<JSONObject> successListener,
                          final Response.ErrorListener errorListener) {
        // Passes a null JSON body. This call differs from fetchList only in its path.
        requestBuilder().url(getNewUrl(infoUrl)).json(null).success(successListener).fail(errorListener).method(Request.Method.POST).build()
                .request();
    }

    public void fetchList(Response.Listener<JSONObject> successListener,
                          final Response.ErrorListener errorListener) {
        requestBuilder().url(getNewUrl(listUrl)).json(null).success(successListener).fail(errorListener).method(Request.Method.POST).build()
                .request();
    }

    /**
     * Turns each map entry into its own object that holds the key and the value under two fixed
     * field names, so a map with two entries posts an array of two objects. Order follows the
     * map's iteration order, and an empty map posts an empty array.
     */
    public void postBatch(Map<String, String> info, Response.Listener<JSONObject> successListener,
                          final Response.ErrorListener errorListener) {
        JSONArray postData = new JSONArray();

        Iterator<Map.Entry<String, String>> iterator = info.entrySet().iterator();
        while (iterator.hasNext()) {
            JSONObject jsonObject = new JSONObject();
            Map.Entry<String, String> item = iterator.next();
            try {
                jsonObject.put(StringCipher.decryptText(""), item.getKey());
                jsonObject.put(StringCipher.decryptText(""), item.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is added even when a put failed, so the array always has one element per
            // map entry.
            postData.put(jsonObject);
        }
        requestBuilder().url(getNewUrl(batchUrl)).jsonArray(postData).success(successListener).fail(errorListener).method(Request.Method.POST).build()
                .request();
    }

}
