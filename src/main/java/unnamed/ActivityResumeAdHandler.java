/*
 * Decides, when an activity is created, whether to start the launch flow through ActivityLauncher;
 * the other lifecycle callbacks do nothing. The decision reads shared state from AppVersionHelper
 * and the ToolManager config, so the outcome depends on what those hold at the moment each
 * activity is created.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.tool.bucket.ToolManager;
import com.obraren.tool.utils.ActivityLauncher;
import com.obraren.tool.utils.LogUtils2;

public class ActivityResumeAdHandler implements AppLifecycleManager.ActivityLifecycleListener {

    @Override
    public void onCreated(Activity activity) {
        String launchAdPositionId = AppVersionHelper.getPositionId();
        // Every condition must hold: a non-empty position id, launch not disabled but enabled,
        // config not suppressed, no earlier launch, and the activity's class absent from the
        // excluded list; a null excluded list excludes nothing.
        if (!TextUtils.isEmpty(launchAdPositionId)
                && !AppVersionHelper.isLaunchDisabled()
                && !ToolManager.getConfig().isSuppressed()
                && AppVersionHelper.isLaunchEnabled()
                && !AppVersionHelper.hasLaunched()
                && (ToolManager.getConfig().getExcludedActivities() == null || !ToolManager.getConfig().getExcludedActivities().contains(activity.getClass()))) {

            LogUtils2.log(StringCipher.decryptText(""), StringCipher.decryptText(""));
            ActivityLauncher.launch(activity, ToolManager.getConfig().getExcludedActivities());
        } else {
            LogUtils2.log(StringCipher.decryptText(""), StringCipher.decryptText(""));
        }
    }

    @Override
    public void onEnterForeground(Activity activity) {

    }

    @Override
    public void onEnterBackground(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
