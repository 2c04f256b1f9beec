/*
 * Wraps the app's HTTP endpoints behind a lazily created singleton. Each request method decrypts
 * its path with StringCipher.decryptText and turns it into a full URL with
 * UserSessionHolder.buildUrl. It then hands the request built by NetworkInitializer to the
 * caller's IResponse, which receives the result. The methods share no state beyond the singleton,
 * so they can be called in any order. requestSigned is the only one that builds a body: it packs
 * its arguments and the current time into JSON, signs that text with SceneAdSdk.signRequestBody
 * and posts the signed string as one parameter.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.UserSessionHolder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ServiceRouter;

import org.json.JSONException;

public class ApiClient {
    private static ApiClient mInstance = null;

    private ApiClient() {
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test under the class lock stops two racing first callers from each creating an
     * instance.
     */
    public static ApiClient getInstance() {
        if (mInstance == null) {
            synchronized (ApiClient.class) {
                if (mInstance == null) {
                    mInstance = new ApiClient();
                }
            }
        }
        return mInstance;
    }

    /**
     * Posts the current user's id, read from the user service through ServiceRouter, as the single
     * form parameter.
     */
    public void requestConfig(IResponse iResponse) {
        String url = StringCipher.decryptText("");
        NetworkInitializer.post(UserSessionHolder.buildUrl(url)).addParam(StringCipher.decryptText(""),
                ServiceRouter.getInstance().getUserService().getUserId()).execute(iResponse);
    }

    public void requestFlag(IResponse<Boolean> iResponse) {
        String url = StringCipher.decryptText("");
        NetworkInitializer.get(UserSessionHolder.buildUrl(url)).execute(iResponse);
    }

    public void requestInfo(IResponse<JSONObject> iResponse) {
        String url = StringCipher.decryptText("");
        NetworkInitializer.get(UserSessionHolder.buildUrl(url)).execute(iResponse);
    }

    public void requestStatus(IResponse<Boolean> iResponse) {
        String url = StringCipher.decryptText("");
        NetworkInitializer.get(UserSessionHolder.buildUrl(url)).execute(iResponse);
    }

    /**
     * orderId is concatenated directly after the decrypted path, so any separator has to be part
     * of that path; a null orderId becomes the text "null".
     */
    public void requestByPath(String orderId, IResponse<JSONObject> iResponse) {
        String url = StringCipher.decryptText("")
                + orderId;
        NetworkInitializer.get(UserSessionHolder.buildUrl(url)).execute(iResponse);
    }

    /**
     * If building the JSON throws, only the stack trace is printed and no request is sent, so
     * iResponse receives no callback at all.
     */
    public void requestSigned(boolean deliver, String token, boolean isReceipt, IResponse<Object> iResponse) {

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put(StringCipher.decryptText(""), token);
            jsonObject.put(StringCipher.decryptText(""), deliver);
            // The send time in milliseconds goes into the signed body, so each call produces a
            // different signature even for identical arguments.
            jsonObject.put(StringCipher.decryptText(""), System.currentTimeMillis());
            // The flag is inverted on the wire: isReceipt true is sent as 0 and false as 1.
            jsonObject.put(StringCipher.decryptText(""), isReceipt ? 0 : 1);
            String signRequestBody = SceneAdSdk.signRequestBody(jsonObject.toString());

            String url = StringCipher.decryptText("");
            NetworkInitializer.post(UserSessionHolder.buildUrl(url)).addParam(StringCipher.decryptText(""), signRequestBody).execute(iResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clear() {

    }
}
