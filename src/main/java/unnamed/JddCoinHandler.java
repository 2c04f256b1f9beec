/*
 * Handles a JSON action string. When its action field equals a decrypted name, it builds a
 * SceneAdPath from an optional data object and passes it to the user service's addJddFirstCoin.
 * The method returns false on every path, including success and parse errors, which are only
 * printed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public class JddCoinHandler extends BaseActionHandler {
    @Override
    public boolean handleAction(Context context, String actionJson) {
        try {
            JSONObject jsonObj = new JSONObject(actionJson);

            String strAction = jsonObj.optString(StringCipher.decryptText(""));
            if (!TextUtils.isEmpty(strAction) && strAction.equals(StringCipher.decryptText(""))) {
                JSONObject jsonData = jsonObj.optJSONObject(StringCipher.decryptText(""));
                SceneAdPath adPath = new SceneAdPath();
                // Without the data object the path keeps its defaults; missing fields inside it
                // become empty strings.
                if (jsonData != null) {
                    adPath.setActivityEntrance(jsonData.optString(StringCipher.decryptText(""), ""));
                    adPath.setActivitySource(jsonData.optString(StringCipher.decryptText(""), ""));
                }
                ServiceManager.getService(IUserService.class).addJddFirstCoin(adPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
