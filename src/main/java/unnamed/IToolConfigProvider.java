/*
 * ARouter provider through which the tool SDK reads the host app's identifiers, keys, build
 * details, activity and service classes, and notification settings. Only the two URL methods have
 * bodies, and both delegate to getServiceUrl, so overriding getServiceUrl alone changes all three
 * results.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.keep.NotificationConfig;

/**
 * The app's configuration for the tool SDK ("/toolconfig/config").
 */
public interface IToolConfigProvider extends IProvider {
    int getBuildNumber();

    String getProductKey();

    Class<?> getHomeActivityClass();

    String getAppName();

    int getNetMode();

    String getChannelId();

    String getEmptyValue();

    String getVersionName();

    String getPrdId();

    String getAppSecret();

    int getDebugLevel();

    String getPartnerId();

    String getTemplateId();

    String getDefaultValue();

    int getAppVersionCode();

    List<Class<?>> getActivityClasses();

    String getRegion();

    int getTemplateIdValue();

    String getAppId();

    String getServerHost();

    NotificationConfig getNotificationConfig();

    String getServiceUrl();

    String getAdSource();

    String getAppLabel();

    Class<?> getServiceClass();

    String getSecretKey();

    String getDeviceCdid();

    String getAppKey();

    String getSceneId();

    String getOaid();

    boolean isDisableAndroidId();

    /** Statistics go to the service URL, in debug and in release builds. */
    default String getDebugUrl() {
        return getServiceUrl();
    }

    /**
     * Overriding only this method leaves getDebugUrl still returning the service URL.
     */
    default String getReleaseUrl() {
        return getServiceUrl();
    }
}
