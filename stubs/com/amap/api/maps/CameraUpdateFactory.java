/* Stand-in for AMap's CameraUpdateFactory (AMap is not served). */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
