// Stand-in for the maker's ad SDK (not rebuilt): a downloaded APK that waits to be installed.
package com.obraren.sceneadsdk.adcore.installReminder.data;

public class InstallAppData {
    private String adSource;
    private String packageName;
    private String filePath;

    public String getAdSource() { return adSource; }
    public void setAdSource(String adSource) { this.adSource = adSource; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
}
