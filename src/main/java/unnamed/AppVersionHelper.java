package unnamed;

import android.text.TextUtils;

import com.obraren.tool.bucket.ToolManager;
import com.quavafen.template.TemplateConfig;

/**
 * The app's version, and the launch screen's state: its ad position and switch come from the remote
 * configuration (ConfigApiClient), its use from the tool config, and it counts as shown once it has opened.
 */
public class AppVersionHelper {
    private static volatile boolean launched;

    public static String getVersion() {
        return TemplateConfig.versionName;
    }

    public static String getVersionName() {
        return getVersion();
    }

    /** The campaign channel that brought the install, from the tool config; blank for none. */
    public static String getActivityChannel() {
        return ToolManager.getConfig().getActivityChannel();
    }

    /** Natural traffic: no campaign channel brought the install. */
    public static boolean isNatural() {
        return TextUtils.isEmpty(getActivityChannel());
    }

    /** Past the store review: the remote configuration's "auditMode" is off. */
    public static boolean isAudited() {
        return !ConfigApiClient.getInstance(ToolManager.getApplication()).getCachedConfig().getBooleanValue("auditMode");
    }

    public static String getPositionId() {
        String id = ConfigApiClient.getInstance(ToolManager.getApplication()).getCachedConfig().getString("launchAdPositionId");
        return id == null ? "" : id;
    }

    public static boolean isLaunchDisabled() {
        return ConfigApiClient.getInstance(ToolManager.getApplication()).getCachedConfig().getBooleanValue("launchAdDisabled");
    }

    public static boolean isLaunchEnabled() {
        return ToolManager.getConfig().isEnabled();
    }

    /** Under store review (not yet audited): pages hide some entries. */
    public static boolean isAuditMode() {
        return !isAudited();
    }

    /** Basic mode: the user has not given consent to the privacy terms. */
    public static boolean isRestrictedMode() {
        return !PrefState.getConsent();
    }

    public static boolean hasLaunched() {
        return launched;
    }

    public static void setLaunched(boolean shown) {
        launched = shown;
    }
}
