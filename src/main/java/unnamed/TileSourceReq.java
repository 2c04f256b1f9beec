/*
 * Plain holder of a tile request with x and y tile indices, zoom and a source id. The class is
 * included in the native binding, and its toString is excluded.
 */
package unnamed;

import com.autonavi.base.amap.mapcore.jbinding.JBindingExclude;
import com.autonavi.base.amap.mapcore.jbinding.JBindingInclude;

@JBindingInclude
public class TileSourceReq {
    public int tileX;
    public int tileY;
    public int zoom;
    public int sourceId;

    @JBindingExclude
    @Override
    public String toString() {
        return "TileSourceReq{" + "x=" + tileX + ", y=" + tileY + ", zoom=" + zoom + ", sourceId=" + sourceId + '}';
    }
}
