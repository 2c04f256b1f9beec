/*
 * Holds the settings an app hands to its startup code and lets other code read them back through
 * getters. The settings include texts, URLs, flags, component classes, callbacks and two
 * notification configurations. Values are collected on the nested Builder, whose setters each
 * store one value and return the same builder so calls can be chained. Builder.build() copies them
 * into a fresh instance, passes the keep-alive flag to two static debug switches, and fills an
 * empty title from the default title. Once built, only extra, listener and mode can still change,
 * through the instance's three setters.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavafen.template.StringCipher;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.LogUtils2;

import java.util.List;

import net.keep.NotificationConfig;

import unnamed.KeepAliveListener;
import unnamed.KeepAliveObserver;

/**
 * The implicit public constructor allows new KeepAliveConfig(), but then every field keeps its own
 * initializer: type is 0 and restartable is false. A Builder instead starts with type 1 and
 * restartable true, and build() copies those values across.
 */
public class KeepAliveConfig {

    /**
     * Assigned by reference from the builder, so later changes a caller makes to that list show
     * through getClassList(). It stays null when setClassList was never called.
     */
    private List<Class<?>> classList;

    private String summary;

    private String subtitle;

    private String tickerText = "";

    private String contentText = "";

    private int type;

    /**
     * Written with its full package name because plain NotificationConfig already refers to the
     * imported net.keep type, which is held in notificationConfig below.
     */
    private com.noah.keeplivedemo.NotificationConfig secondaryConfig;

    private NotificationConfig notificationConfig;

    private boolean keepAlive;

    /**
     * Filled by build() from the builder's fallbackName field, not from a builder field of the
     * same name.
     */
    private String fallbackText = StringCipher.decryptText("");

    private String serviceName;

    private String processName;

    private String notifyText;

    private String statusText;

    private String actionLabel = "";

    private String action = "";

    private String iconUrl = "";

    private String targetUrl = "";

    private boolean enabled;

    private String caption = StringCipher.decryptText("");

    private String defaultTitle = "";

    private String appName = StringCipher.decryptText("");

    private boolean foreground;

    private String channel = "";

    private String tag = "";

    private String label = "";

    private String iconName = "";
    private int interval = 0;

    private KeepAliveListener listener;

    /**
     * build() does not check this annotation, so the field is null when the builder's
     * setServiceClass was never called.
     */
    @NonNull
    private Class<?> serviceClass;

    private String broadcastAction = "";
    private String headline = StringCipher.decryptText("");
    private String summaryText = StringCipher.decryptText("");
    private String ticker = StringCipher.decryptText("");
    private boolean silent;
    /**
     * After build() this is empty or null only when defaultTitle is too, because build() replaces
     * an empty or null title with defaultTitle.
     */
    private String title = "";
    @NonNull
    private Class<?> activityClass;

    @NonNull
    private String pageName = "";
    private String imageUrl = "";
    private boolean visible;
    private String traceId = StringCipher.decryptText("");
    private int mode;
    /**
     * Can be set on the builder, or replaced later on a built config through setExtra.
     */
    private Object extra;
    private KeepAliveObserver observer;

    /**
     * build() never assigns placeholder, hint or footer, so these three getters return the values
     * from the field initializers.
     */
    public String getPlaceholder() {
        return placeholder;
    }

    private String placeholder = StringCipher.decryptText("");

    public String getHint() {
        return hint;
    }

    private String hint = StringCipher.decryptText("");

    public String getFooter() {
        return footer;
    }

    private String footer = StringCipher.decryptText("");

    private boolean restartable;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public String getIconName() {
        return iconName;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Returns the same flag that build() passed to DebugUtils.setDebug and LogUtils2.setDebug.
     */
    public boolean isKeepAlive() {
        return keepAlive;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isRestartable() {
        return restartable;
    }

    public boolean isSilent() {
        return silent;
    }


    /**
     * One of only three setters on a built config, alongside setListener and setMode. The config
     * is one shared object, so every holder of it, for example callers of ToolManager.getConfig(),
     * sees the new value.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setListener(KeepAliveListener listener) {
        this.listener = listener;
    }

    /**
     * getMode() reflects the most recent value, whether it was set on the builder before build()
     * or here afterwards.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getInterval() {
        return interval;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public Object getExtra() {
        return extra;
    }

    public String getAppName() {
        return appName;
    }

    public String getTraceId() {
        return traceId;
    }

    public KeepAliveListener getListener() {
        return listener;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getProcessName() {
        return processName;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public KeepAliveObserver getObserver() {
        return observer;
    }

    /**
     * Returns the list the builder received, not a copy, so it may be null.
     */
    public List<Class<?>> getClassList() {
        return classList;
    }

    public String getSummary() {
        return summary;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTickerText() {
        return tickerText;
    }

    public String getContentText() {
        return contentText;
    }

    public int getType() {
        return type;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public String getFallbackText() {
        return fallbackText;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public com.noah.keeplivedemo.NotificationConfig getSecondaryConfig() {
        return secondaryConfig;
    }

    public String getNotifyText() {
        return notifyText;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getAction() {
        return action;
    }

    public String getBroadcastAction() {
        return broadcastAction;
    }

    public Class<?> getServiceClass() {
        return serviceClass;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public String getCaption() {
        return caption;
    }

    public String getHeadline() {
        return headline;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public String getTicker() {
        return ticker;
    }

    public String getTitle() {
        return title;
    }

    @NonNull
    public String getPageName() {
        return pageName;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Of the fields from here down, build() fills only versionName, appVersionCode, serverHost,
     * serviceUrl, suppressed and excludedActivities. The others have no builder setter and keep
     * their initializers, so the string ones read as "" and netMode reads as 0.
     */
    private String productKey = "";

    private int netMode;

    private String versionName = "";

    private String prdId = "";

    private String appSecret = "";

    private String partnerId = "";

    private String templateId = "";

    private int appVersionCode;

    private String region = "";

    private String appId = "";

    private String serverHost = "";

    private String serviceUrl = "";

    private String adSource = "";

    private String secretKey = "";

    private String appKey = "";

    private String sceneId = "";

    private String deviceId = "";

    private String userId = "";

    private String activityChannel = "";

    private String accessToken = "";

    private boolean suppressed;

    private List<Class<?>> excludedActivities;

    public String getProductKey() {
        return productKey;
    }

    public int getNetMode() {
        return netMode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPrdId() {
        return prdId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getRegion() {
        return region;
    }

    public String getAppId() {
        return appId;
    }

    public String getServerHost() {
        return serverHost;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    /**
     * Returns the builder's list reference unchanged, and null when setExcludedActivities was
     * never called.
     */
    public List<Class<?>> getExcludedActivities() {
        return excludedActivities;
    }

    /**
     * Each setter overwrites the previous value, so calling one twice keeps the last value. A
     * builder can be built more than once: every build() returns a new config, but the lists,
     * listener, observer and extra are shared by reference with that builder and with every config
     * it built.
     */
    public static final class Builder {

        private List<Class<?>> classList;

        @NonNull
        private Class<?> serviceClass;

        private String summary;

        private String subtitle;

        private boolean keepAlive;

        private String tickerText = "";

        private String contentText = "";

        private String action = "";

        private String broadcastAction = "";

        /**
         * Starts at 1, unlike the outer field's 0, so a config built without setType reports
         * getType() == 1.
         */
        private int type = 1;

        private boolean visible;

        private com.noah.keeplivedemo.NotificationConfig secondaryConfig;

        private NotificationConfig notificationConfig;

        private String defaultTitle = "";

        private String appName = StringCipher.decryptText("");

        private String channel = "";

        private String tag = "";

        private String label = "";

        private String iconName = "";

        private int interval = 0;

        private KeepAliveObserver observer;

        private KeepAliveListener listener;

        private String traceId = StringCipher.decryptText("");

        /**
         * Copied into the config's fallbackText field, so getFallbackText() returns what
         * setFallbackName stored.
         */
        private String fallbackName = StringCipher.decryptText("");

        private boolean foreground;

        private Object extra;

        private String versionName = "";

        private int appVersionCode;

        private String serverHost = "";

        private String serviceUrl = "";

        private boolean suppressed;

        private List<Class<?>> excludedActivities;

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setServerHost(String serverHost) {
            this.serverHost = serverHost;
            return this;
        }

        public Builder setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
            return this;
        }

        public Builder setSuppressed(boolean suppressed) {
            this.suppressed = suppressed;
            return this;
        }

        public Builder setExcludedActivities(List<Class<?>> excludedActivities) {
            this.excludedActivities = excludedActivities;
            return this;
        }

        /**
         * Equivalent to new Builder(). It supports the chained Builder.create().setX(...).build()
         * style.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder setNotifyText(String notifyText) {
            this.notifyText = notifyText;
            return this;
        }

        private String notifyText;

        public Builder setStatusText(String statusText) {
            this.statusText = statusText;
            return this;
        }

        private String statusText;

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setBroadcastAction(String broadcastAction) {
            this.broadcastAction = broadcastAction;
            return this;
        }

        public Builder setServiceClass(@NonNull Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        public Builder setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public Builder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHeadline(String headline) {
            this.headline = headline;
            return this;
        }

        public Builder setSummaryText(String summaryText) {
            this.summaryText = summaryText;
            return this;
        }

        private String caption = StringCipher.decryptText("");

        private String title = "";

        private String headline = StringCipher.decryptText("");

        private String summaryText = StringCipher.decryptText("");

        /**
         * Starts true, so a built config is restartable unless setRestartable(false) is called.
         */
        private boolean restartable = true;


        /**
         * Defaults to "" rather than null, so getPageName() returns a non-null value when
         * setPageName is never called.
         */
        @NonNull
        private String pageName = "";


        public Builder setPageName(@NonNull String pageName) {
            this.pageName = pageName;
            return this;
        }

        private String imageUrl = "";
        @NonNull
        private Class<?> activityClass;

        private String iconUrl = "";

        private String targetUrl = "";

        private boolean enabled;

        /**
         * Copies each builder field into a new config one assignment at a time, so no value is
         * validated or cloned. It then runs two static debug calls, and only after the copy does
         * it apply the title fallback. Because of that order, the fallback overrides the title
         * assigned a few lines earlier.
         */
        public KeepAliveConfig build() {
            KeepAliveConfig config = new KeepAliveConfig();
            config.iconName = iconName;
            config.action = action;
            config.targetUrl = targetUrl;
            config.defaultTitle = defaultTitle;
            config.traceId = traceId;
            config.headline = headline;
            config.iconUrl = iconUrl;
            config.imageUrl = imageUrl;
            config.appName = appName;
            config.broadcastAction = broadcastAction;
            config.label = label;
            config.contentText = contentText;
            config.caption = caption;
            config.summaryText = summaryText;
            config.title = title;
            config.actionLabel = actionLabel;
            config.tag = tag;
            config.tickerText = tickerText;
            config.channel = channel;
            config.interval = interval;
            config.keepAlive = keepAlive;
            config.type = type;
            config.notificationConfig = notificationConfig;
            config.secondaryConfig = secondaryConfig;
            config.restartable = restartable;
            config.processName = processName;
            config.serviceName = serviceName;
            config.foreground = foreground;
            config.listener = listener;
            // Either class may be null here, because build() accepts a builder on which
            // setServiceClass or setActivityClass was never called.
            config.serviceClass = serviceClass;
            config.activityClass = activityClass;
            config.pageName = pageName;
            config.mode = mode;
            config.extra = extra;
            config.classList = classList;
            config.subtitle = subtitle;
            config.summary = summary;
            config.enabled = enabled;
            config.silent = silent;
            config.observer = observer;
            config.statusText = statusText;
            config.notifyText = notifyText;
            config.visible = visible;
            // The one field copied under a different name: the builder's fallbackName becomes the
            // config's fallbackText.
            config.fallbackText = fallbackName;
            config.versionName = versionName;
            config.appVersionCode = appVersionCode;
            config.serverHost = serverHost;
            config.serviceUrl = serviceUrl;
            config.suppressed = suppressed;
            config.excludedActivities = excludedActivities;
            // the keep-alive flag also switches the debug mode of the utilities
            DebugUtils.setDebug(keepAlive);
            // Runs on every build(), so building another config with a different keepAlive value
            // makes these calls again with that value. ToolManager.init calls
            // DebugUtils.isDebug(), so building the config before init puts this setDebug call
            // ahead of that check.
            LogUtils2.setDebug(keepAlive);
            // TextUtils.isEmpty is true for both null and "". So if setTitle is never called
            // (title starts as "") and defaultTitle is "Running", getTitle() returns "Running". A
            // title of " " is not empty and is kept as it is.
            if (TextUtils.isEmpty(title))
                config.title = defaultTitle;
            return config;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        private boolean silent;

        public Builder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;

        }

        public Builder setIconName(String iconName) {
            this.iconName = iconName;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        private String actionLabel = "";

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setListener(KeepAliveListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        private String serviceName;

        public Builder setProcessName(String processName) {
            this.processName = processName;
            return this;
        }

        private String processName;

        public Builder setActionLabel(String actionLabel) {
            this.actionLabel = actionLabel;
            return this;
        }

        /**
         * Stores the caller's list itself, so the caller and every config built from this builder
         * share one list.
         */
        public Builder setClassList(@NonNull List<Class<?>> classList) {
            this.classList = classList;
            return this;
        }

        public Builder setKeepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        public Builder setFallbackName(String fallbackName) {
            this.fallbackName = fallbackName;
            return this;
        }

        public Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTickerText(String tickerText) {
            this.tickerText = tickerText;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setForeground(boolean foreground) {
            this.foreground = foreground;
            return this;
        }

        public Builder setRestartable(boolean restartable) {
            this.restartable = restartable;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setActivityClass(@NonNull Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        /**
         * Takes the imported net.keep type; setSecondaryConfig below takes the
         * com.noah.keeplivedemo type of the same simple name.
         */
        public Builder setNotificationConfig(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public Builder setSecondaryConfig(com.noah.keeplivedemo.NotificationConfig secondaryConfig) {
            this.secondaryConfig = secondaryConfig;
            return this;
        }

        public Builder setObserver(KeepAliveObserver observer) {
            this.observer = observer;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        private int mode;

    }

}
