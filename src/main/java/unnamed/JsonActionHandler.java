/*
 * Parses an action JSON and checks its handle id against one fixed value. On a match, it calls a
 * static method found by reflection, passing the Activity and two strings read from the JSON
 * parameters. It returns true when the action is handled. That includes a context that is not an
 * Activity, which is logged and uploaded as a statistics event instead of making the call. Any
 * other id, or any exception, gives false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonActionHandler extends BaseActionHandler{

    @Override
    public boolean handleAction(Context context, String actionJson) {
        try {
            JSONObject jsonObj = new JSONObject(actionJson);
            // optString yields an empty string for an absent key, and the isEmpty check below
            // rejects it.
            String handleId = jsonObj.optString(StringCipher.decryptText(""));
            JSONObject jsonParams = jsonObj.optJSONObject(StringCipher.decryptText(""));

            if (!TextUtils.isEmpty(handleId) && handleId.equals(StringCipher.decryptText(""))){
                // The target method takes an Activity, so a plain Context is reported and counted
                // as handled without the call being made.
                if (!(context instanceof Activity)) {
                    String errorMsg = StringCipher.decryptText("");
                    LogUtils.loge(null, errorMsg);
                    // 上传埋点统计
                    JSONObject data = new JSONObject();
                    try {
                        data.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
                        data.put(StringCipher.decryptText(""), errorMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StatisticsUploader.getInstance(context)
                            .upload(StringCipher.decryptText(""), data);
                    return true;
                }

                String paramA = jsonParams.optString(StringCipher.decryptText(""));
                String paramB = jsonParams.optString(StringCipher.decryptText(""));
                @SuppressLint("PrivateApi")
                Class<?> targetClass = Class.forName(StringCipher.decryptText(""));
                // The lookup needs the exact parameter list (Activity, String, String).
                // setAccessible allows the call even when the method is not public, and the null
                // receiver requires it to be static.
                Method targetMethod = targetClass.getDeclaredMethod(StringCipher.decryptText(""), Activity.class, String.class, String.class);
                targetMethod.setAccessible(true);
                targetMethod.invoke(null, context, paramA, paramB);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing target class gets an extra error log; every exception still falls through
            // to return false.
            if (e instanceof ClassNotFoundException) {
                LogUtils.loge(null, StringCipher.decryptText(""));
            }
        }

        return false;
    }
}
