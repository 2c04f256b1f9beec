/* Stand-in for AMap's PolylineOptions (AMap is not served): the points, texture and width of a line. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    BitmapDescriptor texture;
    float width = 10;

    /** Adds points to the line. */
    public PolylineOptions i(Iterable<LatLng> latLngs) {
        for (LatLng point : latLngs) {
            points.add(point);
        }
        return this;
    }

    /** Sets the texture the line is drawn with. */
    public PolylineOptions S(BitmapDescriptor descriptor) {
        texture = descriptor;
        return this;
    }

    /** Sets the line width in pixels. */
    public PolylineOptions k0(float width) {
        this.width = width;
        return this;
    }

    /** The line's points. */
    public List<LatLng> z() {
        return points;
    }
}
