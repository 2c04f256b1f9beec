/*
 * Registered with ARouter, it answers IToolConfigProvider queries mostly by reading
 * ToolManager.getConfig() on every call, so results follow whatever config ToolManager holds at
 * that moment. Device identifiers come from SceneAdSdk's MdidInfo. The build number, template
 * value and debug level are fixed constants, and two string values come from
 * StringCipher.decryptText. init does nothing, so the provider needs no setup before use.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.MdidInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.bucket.ToolManager;

import java.util.List;

import net.keep.NotificationConfig;

/**
 * Callers find this class through ARouter by this path, so changing it breaks lookups that use the
 * old path.
 */
@Route(path = "/toolconfig/config")
public class ToolConfigProvider implements IToolConfigProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public int getBuildNumber() {
        // A fixed constant, not taken from ToolManager, so it does not follow config changes.
        return 636;
    }

    @Override
    public String getProductKey() {
        return ToolManager.getConfig().getProductKey();
    }

    @Override
    public Class<?> getHomeActivityClass() {
        return ToolManager.getConfig().getActivityClass();
    }

    @Override
    public String getAppName() {
        return ToolManager.getConfig().getAppName();
    }

    @Override
    public int getNetMode() {
        return ToolManager.getConfig().getNetMode();
    }

    @Override
    public String getChannelId() {
        return ToolManager.getConfig().getChannel();
    }

    @Override
    public String getEmptyValue() {
        // Comes from StringCipher.decryptText rather than from the config.
        return StringCipher.decryptText("");
    }

    @Override
    public String getVersionName() {
        return ToolManager.getConfig().getVersionName();
    }

    @Override
    public String getPrdId() {
        return ToolManager.getConfig().getPrdId();
    }

    @Override
    public String getAppSecret() {
        return ToolManager.getConfig().getAppSecret();
    }

    @Override
    public int getDebugLevel() {
        // Always 0, whatever the config says.
        return 0;
    }

    @Override
    public String getPartnerId() {
        return ToolManager.getConfig().getPartnerId();
    }

    @Override
    public String getTemplateId() {
        return ToolManager.getConfig().getTemplateId();
    }

    @Override
    public String getDefaultValue() {
        // Comes from StringCipher.decryptText, like getEmptyValue, rather than from the config.
        return StringCipher.decryptText("");
    }

    @Override
    public int getAppVersionCode() {
        return ToolManager.getConfig().getAppVersionCode();
    }

    @Override
    public List<Class<?>> getActivityClasses() {
        return ToolManager.getConfig().getClassList();
    }

    @Override
    public String getRegion() {
        return ToolManager.getConfig().getRegion();
    }

    @Override
    public int getTemplateIdValue() {
        // A fixed constant, separate from getTemplateId, which reads its value from the config.
        return 3392;
    }

    @Override
    public String getAppId() {
        return ToolManager.getConfig().getAppId();
    }

    @Override
    public String getServerHost() {
        return ToolManager.getConfig().getServerHost();
    }

    @Override
    public NotificationConfig getNotificationConfig() {
        return ToolManager.getConfig().getNotificationConfig();
    }

    @Override
    public String getServiceUrl() {
        return ToolManager.getConfig().getServiceUrl();
    }

    @Override
    public String getAdSource() {
        return ToolManager.getConfig().getAdSource();
    }

    @Override
    public String getAppLabel() {
        return ToolManager.getConfig().getLabel();
    }

    @Override
    public Class<?> getServiceClass() {
        return ToolManager.getConfig().getServiceClass();
    }

    @Override
    public String getSecretKey() {
        return ToolManager.getConfig().getSecretKey();
    }

    @Override
    public String getDeviceCdid() {
        MdidInfo mdidInfo = SceneAdSdk.getMdidInfo();
        // When SceneAdSdk has no MdidInfo an empty string is returned instead of null; when
        // MdidInfo is present its value is passed through unchanged.
        if (mdidInfo != null) {
            return mdidInfo.getCdid();
        }
        return "";
    }

    @Override
    public String getAppKey() {
        return ToolManager.getConfig().getAppKey();
    }

    @Override
    public String getSceneId() {
        return ToolManager.getConfig().getSceneId();
    }

    @Override
    public String getOaid() {
        MdidInfo mdidInfo = SceneAdSdk.getMdidInfo();
        // Same null handling as getDeviceCdid: no MdidInfo gives an empty string.
        if (mdidInfo != null) {
            return mdidInfo.getOaid();
        }
        return "";
    }

    @Override
    public boolean isDisableAndroidId() {
        // Delegates to SceneAdSdk rather than ToolManager, so it follows the ad SDK's setting.
        return SceneAdSdk.isDisableAndroidId();
    }
}
