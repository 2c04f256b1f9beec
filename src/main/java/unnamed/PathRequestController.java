/*
 * Sends a GET request with an empty JSON body to a URL that getNewUrl builds from a decrypted
 * prefix plus the function name. The response goes to the given success and failure listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONObject;

public class PathRequestController extends BaseNetController {
    protected PathRequestController(Context context) {
        super(context);
    }

    protected void requestWithPath(String funcName, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        String fullUrl = getNewUrl(StringCipher.decryptText("") + funcName);
        JSONObject request = new JSONObject();
        requestBuilder().url(fullUrl).json(request).success(listener).fail(errorListener).method(Request.Method.GET).build().request();
    }

    @Override
    protected String getFunName() {
        // Returns a decrypted constant as this controller's function name.
        return StringCipher.decryptText("");
    }
}
