/* Stand-in for AMap's Polyline (AMap is not served): a line on the map, defined by its options; it draws nothing. */
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    /** Replaces the line's points. */
    public void K(List<LatLng> points) {
        options.points.clear();
        options.points.addAll(points);
    }

    /** Removes the line from the map; nothing is drawn here. */
    public void w() {
    }
}
