// Stand-in for the maker's ad SDK (not rebuilt): an ad app chosen for a batch download.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

public class SelectAdSourceConfig {
    private long adId;
    private String appName;
    private int adType;
    private String packageName;
    private String downloadUrl;

    public long getAdId() { return adId; }
    public void setAdId(long adId) { this.adId = adId; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
}
