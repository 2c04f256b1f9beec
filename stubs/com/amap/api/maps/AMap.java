/* Stand-in for AMap's map controller com.amap.api.maps.AMap (AMap is not served): adds lines, draws nothing. */
package com.amap.api.maps;

import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

public class AMap {
    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options);
    }

    /** Moves the camera; there is no view here to move. */
    public void l0(CameraUpdate update) {
    }
}
