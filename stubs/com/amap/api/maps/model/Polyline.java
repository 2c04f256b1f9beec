/* Stand-in for AMap's Polyline (AMap is not served): a line on the map, made from its options; it keeps its own
 * points, so a change of the line leaves the options as they were. It draws nothing. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points = new ArrayList<>();

    public Polyline(PolylineOptions options) {
        points.addAll(options.z());
    }

    /** Replaces the line's points. */
    public void K(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    /** Removes the line from the map; nothing is drawn here. */
    public void w() {
    }
}
