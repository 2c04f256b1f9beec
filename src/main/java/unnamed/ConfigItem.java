/*
 * Plain mutable bean of string fields set through unchecked setters, so any field may be null
 * until set. Only getAppName and getPackageName belong to InsideGuideDetail, which lets the object
 * be handed to code that knows just that interface.
 */
package unnamed;

import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;

/**
 * 内部引导推荐的一个应用
 */
final class ConfigItem implements InsideGuideDetail {
    private String id;
    private String appName;
    private String icon;
    private String url;
    private String title;
    private String content;
    private String buttonText;
    private String packageName;
    private String trackingId;
    private String bannerUrl;
    private String localPath;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /**
     * This accessor and getPackageName implement InsideGuideDetail, so renaming either breaks that
     * interface.
     */
    @Override
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getButtonText() { return buttonText; }
    public void setButtonText(String buttonText) { this.buttonText = buttonText; }
    @Override
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getTrackingId() { return trackingId; }
    public void setTrackingId(String trackingId) { this.trackingId = trackingId; }
    public String getBannerUrl() { return bannerUrl; }
    public void setBannerUrl(String bannerUrl) { this.bannerUrl = bannerUrl; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
}
