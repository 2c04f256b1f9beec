/* Stand-in for AMap's map-engine point com.autonavi.amap.mapcore.IPoint (AMap is not served): integer map coordinates. */
package com.autonavi.amap.mapcore;

public class IPoint {
    public int x;
    public int y;

    /** Obtains a point. */
    public static IPoint b() {
        return new IPoint();
    }

    /** Hands the point back; points are not pooled here. */
    public void d() {
    }
}
