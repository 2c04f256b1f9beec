/*
 * Handles an action given as JSON text. When its type field equals one expected value, it reads an
 * optional data object and builds an Intent holding a ticket and a SceneAdPath filled with
 * entrance and source. It copies the data extras and a source extra onto the Intent, then asks
 * ISupportService to call openSignFuliActivity. It returns true only in that case. Any other type,
 * or any exception such as malformed JSON, returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public class SignFuliSchemeHandler extends BaseActionHandler {

    @Override
    public boolean handleAction(Context context, String action) {
        try {
            boolean hasHandle = false;
            // 在这里处理签到福利链接跳转操作逻辑
            JSONObject actionObj = new JSONObject(action);
            String type = actionObj.optString(StringCipher.decryptText(""));

            // optString gives an empty string for a missing key, so the emptiness check also
            // covers an absent type.
            if (!TextUtils.isEmpty(type) && type.equals(StringCipher.decryptText(""))){
                JSONObject data = actionObj.optJSONObject(StringCipher.decryptText(""));
                String openId = null;
                String apiId = null;
                String ticket = null;
                SceneAdPath adPath = new SceneAdPath();
                // Without a data object, the ticket stays null and the path has no entrance or
                // source, but the activity still opens.
                if (data != null){
                    apiId = data.optString(StringCipher.decryptText(""));
                    openId = data.optString(StringCipher.decryptText(""));
                    adPath.setActivityEntrance(apiId);
                    adPath.setActivitySource(openId);
                    ticket = data.optString(StringCipher.decryptText(""));
                }
                Intent intent = new Intent();
                intent.putExtra(StringCipher.decryptText(""),ticket);
                intent.putExtra(StringCipher.decryptText(""),adPath);
                LaunchIntentUtils.putDataExtras(intent,data);
                LaunchIntentUtils.putSourceExtra(intent,StringCipher.decryptText(""),null);
                ServiceManager.getService(ISupportService.class).openSignFuliActivity(context, intent);
                hasHandle = true;
            }
            return hasHandle;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
