// Stand-in for the maker's ad SDK (not rebuilt): the app an ad's download action names.
package com.obraren.sceneadsdk.adcore.core.launch.strategy.data;

import java.io.Serializable;

public class CommonAdDownloadInfo implements Serializable {
    private String packageName;
    private String appName;
    private String downloadUrl;
    private boolean jumpMarket;
    private boolean needNotify;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public boolean isJumpMarket() { return jumpMarket; }
    public void setJumpMarket(boolean jumpMarket) { this.jumpMarket = jumpMarket; }
    public boolean isNeedNotify() { return needNotify; }
    public void setNeedNotify(boolean needNotify) { this.needNotify = needNotify; }
}
