/*
 * Parses a JSON deep link and, when its action field equals one expected value, opens a game
 * through BqGameManager. The target package and an entrance/source path come from an optional
 * nested object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.BqGameManager;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class DeepLinkHandler extends BaseActionHandler {

    @Override
    public boolean handleAction(Context context, String deepLink) {
        try {
            JSONObject jsonObject = new JSONObject(deepLink);
            String action = jsonObject.optString(StringCipher.decryptText(""));
            // A missing action reads as an empty string, so the method returns false here.
            if (TextUtils.isEmpty(action)) {
                return false;
            }

            if (action.equals(StringCipher.decryptText(""))) {
                JSONObject data = jsonObject.optJSONObject(StringCipher.decryptText(""));
                String targetPackageName = null;
                SceneAdPath path = new SceneAdPath();
                // Without the nested object the package stays null and the path stays empty, but
                // the game is still opened.
                if (data != null) {
                    targetPackageName = data.optString(StringCipher.decryptText(""));
                    String groupId = data.optString(StringCipher.decryptText(""));
                    String subId = data.optString(StringCipher.decryptText(""));

                    path.setActivityEntrance(groupId);
                    path.setActivitySource(subId);
                }
                BqGameManager.openGame(SceneAdSdk.getApplication(), targetPackageName, path);

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
