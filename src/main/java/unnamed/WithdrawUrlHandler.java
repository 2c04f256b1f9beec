/*
 * Parses a JSON action string and, when its activity-type field equals a decrypted constant,
 * launches the withdraw activity through the ISupportService from ServiceManager and returns true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public class WithdrawUrlHandler extends BaseActionHandler {


    @Override
    public boolean handleAction(Context context, String params) {
        // Malformed JSON or an exception from the service is printed and turns into false; a
        // missing field reads as empty through optString and also returns false.
        try {
            JSONObject data = new JSONObject(params);
            String activityType = data.optString(StringCipher.decryptText(""));
            if (!TextUtils.isEmpty(activityType) && activityType.equals(StringCipher.decryptText(""))) {
                ServiceManager.getService(ISupportService.class).launchWithdrawActivity(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
