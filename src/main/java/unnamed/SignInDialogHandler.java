/*
 * Parses the action string as JSON and accepts it only when its ciphered type field equals an
 * expected ciphered value and a data object is present. It then passes the data's JSON text, plus
 * a SceneAdPath built from two of its string fields, to the support service's showSignInDialog. It
 * returns true only after that call. Any exception, including malformed JSON, is printed and
 * yields false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

/**
 * 打开签到框的处理类
 */

public class SignInDialogHandler extends BaseActionHandler {
    @Override
    public boolean handleAction(Context context, String action) {
        try {
            JSONObject object = new JSONObject(action);
            String actionType = object.optString(StringCipher.decryptText(""));

            // optString yields an empty string for a missing key, so a missing type is rejected
            // here.
            if (TextUtils.isEmpty(actionType) || !actionType.equals(StringCipher.decryptText(""))) {
                return false;
            }

            JSONObject dataObj = object.optJSONObject(StringCipher.decryptText(""));
            if (dataObj == null) {
                return false;
            }

            String jsonData = dataObj.toString();
            // Missing position fields become empty strings rather than null when passed to
            // SceneAdPath.
            String adPosition = dataObj.optString(StringCipher.decryptText(""));
            String sourceCoinPosition = dataObj.optString(StringCipher.decryptText(""));
            SceneAdPath path = new SceneAdPath(adPosition, sourceCoinPosition);
            ServiceManager.getService(ISupportService.class).showSignInDialog(jsonData, path);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
