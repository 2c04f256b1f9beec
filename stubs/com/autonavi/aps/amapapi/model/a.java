/* Stand-in for AMap Location's internal fix record com.autonavi.aps.amapapi.model.a (AMap is not served). */
package com.autonavi.aps.amapapi.model;

import com.amap.api.location.AMapLocation;

public class a extends AMapLocation {
    /** Source network of the fix (compared between fixes). */
    public int network;
    /** Key of the cell or Wi-Fi set the fix came from ("" when none). */
    public String sourceKey = "";

    public a(String provider) {
        super(provider);
    }

    /** Sets the location type. */
    public void w0(int type) {
        locationType = type;
    }

    public int Q0() {
        return network;
    }

    public String x() {
        return sourceKey;
    }
}
