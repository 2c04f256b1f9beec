/* Stand-in for AMap Location's AMapLocation (AMap is not served): an android.location.Location with a location type. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    protected int locationType;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** The location type (1 = GPS, 4 = cached, 5/6 = Wi-Fi/cell ...). */
    public int L() {
        return locationType;
    }
}
