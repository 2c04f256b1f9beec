/*
 * Handles an action scheme given as a JSON string. When its action field matches one expected
 * value, it builds an Intent with a wheel config, a SceneAdPath and source extras, asks the
 * support service to open the wheel, and returns true. Any other action, and any exception,
 * returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.beans.wheel.WheelConfigBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

/**
 * 转盘
 *
 */

public class WheelSchemeHandler extends BaseActionHandler {

    @Override
    public boolean handleAction(Context context, String scheme) {
        try {
            // Malformed JSON throws here and is caught below, so the method returns false rather
            // than propagating the error.
            JSONObject jsonObject = new JSONObject(scheme);
            String actionValue = jsonObject.optString(StringCipher.decryptText(""));

            if(!TextUtils.isEmpty(actionValue) && actionValue.equals(StringCipher.decryptText(""))) {
                JSONObject paramsJson = jsonObject.optJSONObject(StringCipher.decryptText(""));
                Intent intent = new Intent();
                SceneAdPath sceneAdPath = new SceneAdPath();
                // Without a params object, the Intent still carries an empty SceneAdPath and the
                // source extra, but no wheel config and no data extras.
                if (paramsJson != null) {
                    WheelConfigBean wheelConfigBean = JSON.parseObject(paramsJson.toString(), WheelConfigBean.class);
                    intent.putExtra(StringCipher.decryptText(""), wheelConfigBean);

                    // optString yields an empty string for a missing field, so the path's entrance
                    // and source are never set to null.
                    String firstPathPart = paramsJson.optString(StringCipher.decryptText(""));
                    String secondPathPart  =paramsJson.optString(StringCipher.decryptText(""));
                    sceneAdPath.setActivityEntrance(firstPathPart);
                    sceneAdPath.setActivitySource(secondPathPart);
                    com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentUtils.putDataExtras(intent, paramsJson);
                }
                intent.putExtra(StringCipher.decryptText(""), sceneAdPath);
                com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentUtils.putSourceExtra(intent, StringCipher.decryptText(""), null);

                // If no service is returned, the call below throws. That exception is caught, and
                // the method returns false.
                ISupportService service = ServiceManager.getService(ISupportService.class);
                service.openWheel(context,intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
