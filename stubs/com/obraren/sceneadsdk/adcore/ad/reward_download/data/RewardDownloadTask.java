// Stand-in for the maker's ad SDK (not rebuilt): the state of one download of an ad's app.
package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

public class RewardDownloadTask {
    private String packageName;
    private int status;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
