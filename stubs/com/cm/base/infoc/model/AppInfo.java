// Stand-in for the Cheetah "infoc" statistics SDK (not served): the app and device facts of a report's header.
package com.cm.base.infoc.model;

public class AppInfo {
    public String productId;
    public String uuid;
    public short versionCode;
    public short channelCode;
    public String channel;
    public int buildNumber;
    public String androidId;
    public String imei;
    public String mac;
    public String brand;
    public String model;
    public String osVersion;
    public String language;
    public byte networkType;
    public short apiLevel;
    public String country;
    public int reportTime;
    public String userId;

    public String getProductId() { return productId; }
    public String getUuid() { return uuid; }
    public short getVersionCode() { return versionCode; }
    public short getChannelCode() { return channelCode; }
    public String getChannel() { return channel; }
    public int getBuildNumber() { return buildNumber; }
    public String getAndroidId() { return androidId; }
    public String getImei() { return imei; }
    public String getMac() { return mac; }
    public String getBrand() { return brand; }
    public String getModel() { return model; }
    public String getOsVersion() { return osVersion; }
    public String getLanguage() { return language; }
    public byte getNetworkType() { return networkType; }
    public short getApiLevel() { return apiLevel; }
    public String getCountry() { return country; }
    public int getReportTime() { return reportTime; }
    public String getUserId() { return userId; }
}
