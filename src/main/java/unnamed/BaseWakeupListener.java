/*
 * Base for wakeup listeners. onWakeup records that a wakeup happened and uploads a statistics
 * event tagged with the subclass's getType(). In debug builds it also shows a toast naming the
 * type and the app package. Subclasses supply getType and setEnable, and trackEvent is the shared
 * upload path.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

abstract class BaseWakeupListener implements FunctionWakeup.Listener {
    private boolean woken;

    /**
     * Uploads a one-key JSON payload holding the given value. It does nothing if the SDK has no
     * Application yet, and it logs instead of throwing if building or uploading fails.
     */
    protected final void trackEvent(String event, String value) {
        Application application = SceneAdSdk.getApplication();
        if (application == null) {
            return;
        }

        JSONObject data = new JSONObject();
        try {
            data.put(StringCipher.decryptText(""), value);
            com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader.getInstance(application).upload(event, data);
        } catch (Exception e) {
            LogUtils.loge(null, e);
        }
    }

    public abstract void setEnable(boolean enable);

    public boolean isWakeup() {
        return woken;
    }

    @Override
    public void onWakeup() {
        // Set first, so isWakeup turns true even if a later step throws.
        woken = true;

        trackEvent(StringCipher.decryptText(""),
                getType());

        Context context = SceneAdSdk.getApplication();
        // The toast needs both debug mode and a live application context.
        if (SceneAdSdk.isDebug() && context != null) {
            DebugLog.showToast(context, getType() + StringCipher.decryptText("") +
                    com.obraren.sceneadsdk.base.utils.device.PackageUtils.describePackage(context,
                            context.getPackageName()));
        }
    }

    @Override
    public void wakeupOther() {
    }

    protected abstract String getType();
}
