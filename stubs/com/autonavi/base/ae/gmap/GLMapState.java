/* Stand-in for AMap's map-engine state com.autonavi.base.ae.gmap.GLMapState (AMap is not served; the engine draws
 * nothing here): a screen of a given size over map coordinates, with a centre, a rotation and a scale. */
package com.autonavi.base.ae.gmap;

import com.autonavi.amap.mapcore.IPoint;

public class GLMapState {
    private final int width;
    private final int height;
    private final double mapUnitsPerPixel;
    private int centerX;
    private int centerY;
    private float angle;

    public GLMapState(int width, int height, int centerX, int centerY, double mapUnitsPerPixel) {
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        this.mapUnitsPerPixel = mapUnitsPerPixel;
    }

    /** Map rotation in degrees. */
    public float h() {
        return angle;
    }

    /** Sets the map rotation in degrees. */
    public void i(float angle) {
        this.angle = angle;
    }

    /** Recalculates the state; the values here are read as they are set. */
    public void c() {
    }

    /** Sets the map coordinates at the screen centre. */
    public void k(int x, int y) {
        centerX = x;
        centerY = y;
    }

    /** The map coordinates under screen pixel (x, y). */
    public void j(int x, int y, IPoint out) {
        double dx = (x - width / 2.0) * mapUnitsPerPixel;
        double dy = (y - height / 2.0) * mapUnitsPerPixel;
        double rad = Math.toRadians(angle);
        out.x = centerX + (int) Math.round(dx * Math.cos(rad) - dy * Math.sin(rad));
        out.y = centerY + (int) Math.round(dx * Math.sin(rad) + dy * Math.cos(rad));
    }
}
