// Stand-in for the maker's ad SDK (not rebuilt): the state of one download of an ad's app.
package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

/**
 * Holds one download's ids, app name, package and status; each field stays null or 0 until its
 * setter runs.
 */
public class RewardDownloadTask {
    private String taskId;
    private String appName;
    private String downloaderKey;
    private String packageName;
    private int status;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDownloaderKey() {
        return downloaderKey;
    }

    public void setDownloaderKey(String downloaderKey) {
        this.downloaderKey = downloaderKey;
    }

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
