/* Stand-in for AMap's tile provider com.amap.api.maps.model.d1 (AMap is not served). */
package com.amap.api.maps.model;

public interface d1 {
    /** The tile that stands for "no tile". */
    Tile a_4 = new Tile(-1, -1, null);

    /** The tile at x, y and zoom. */
    Tile a(int x, int y, int zoom);

    /** Highest zoom level served. */
    int c();

    /** Lowest zoom level served. */
    int d();
}
