/*
 * Declares the view-state operations a map implementation exposes: camera values such as zoom,
 * tilt and rotation, centering by map point or by latitude and longitude, and helpers that take
 * screen positions as integers.
 */
package unnamed;

import android.graphics.Point;

import com.autonavi.amap.mapcore.IPoint;

public interface MapState {
    void setCenter(IPoint center);

    float getZoom();

    void setZoom(float zoomLevel);

    void setTilt(float tilt);

    float getRotation();

    void setRotation(float rotation);

    void recycle();

    com.autonavi.amap.mapcore.b getProjection();

    float getTilt();

    void setGeoCenter(double latitude, double longitude);

    void refresh();

    void convertPoint(int x, int y, Point ret);


    float measureDistance(int sx, int sy, int ex, int ey, int level);
}
