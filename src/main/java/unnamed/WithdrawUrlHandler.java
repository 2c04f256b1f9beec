package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;

import org.json.JSONObject;

public class WithdrawUrlHandler extends BaseActionHandler {


    @Override
    public boolean handleWithdraw(Context context, String params) {
        try {
            JSONObject data = new JSONObject(params);
            String activityType = data.optString(StringCipher.decryptText(""));
            if (!TextUtils.isEmpty(activityType) && activityType.equals(StringCipher.decryptText(""))) {
                ServiceLocator.getService(ISupportService.class).launchWithdrawActivity(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
