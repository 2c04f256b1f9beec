// Stand-in for the maker's ad SDK device-id record (the ad and device-id SDKs are not rebuilt).
package com.obraren.sceneadsdk.adcore.core;

public class MdidInfo {
    private final String oaid;
    private final String cdid;

    public MdidInfo(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
