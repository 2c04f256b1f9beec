/*
 * Draws a track polyline on an AMap and grows it as points arrive. The options are built once in
 * getOptions, and the map polyline is created either by the list constructor or on the first
 * non-empty addPoints. Each later addPoints passes the whole accumulated list to the existing
 * polyline. zoomToFit and zoomToRoute move the camera to frame points; order, style and width are
 * only stored.
 */
package unnamed;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 类介绍：轨迹线
 */
public class TraceLine {

    // 样式
    public static final int STYLE_1 = 1;
    public static final int STYLE_2 = 2;
    public static final int STYLE_3 = 3;
    public static final int STYLE_4 = 4;

    /**
     * Only stored and returned; no drawing code here reads order, style or width.
     */
    private int order;
    private AMap map;
    private PolylineOptions polylineOptions;
    private Polyline polyline;
    /**
     * Accumulates every point added. The list constructor replaces it with the caller's list, so
     * later addPoints append to that caller-owned list.
     */
    private List<LatLng> points = new ArrayList<>();
    private int width;
    private int style = STYLE_4;

    /**
     * 轨迹线构造。
     */
    public TraceLine(AMap map) {
        this.map = map;
        // Built first, so polylineOptions is non-null for every later call.
        getOptions();
    }

    /**
     * 轨迹线构造。
     */
    public TraceLine(AMap map, List<LatLng> latLngs) {
        this.map = map;
        getOptions();
        this.points = latLngs;
        polylineOptions.i(latLngs);
        polyline = map.addPolyline(polylineOptions);
    }

    private PolylineOptions getOptions() {
        if (polylineOptions == null) {
            polylineOptions = new PolylineOptions();
            polylineOptions.S(BitmapDescriptorFactory.c("tracelinetexture.png"));
            polylineOptions.k0(40);
        }
        return polylineOptions;
    }

    public void addPoints(List<LatLng> points) {
        // Null or empty input changes nothing and does not create the polyline.
        if (points == null || points.size() == 0) {
            return;
        }
        //添加点到轨迹
        this.points.addAll(points);
        getOptions();
        // The first non-empty add creates the map polyline; later adds reuse it.
        if (polyline == null) {
            polyline = map.addPolyline(polylineOptions);
        }
        if (polyline != null) {
            // Receives the full accumulated list, not only the new points.
            polyline.K(this.points);
        }
    }

    public int getOrder() {
        return order;
    }

    public int getStyle() {
        return style;
    }

    public int getWidth() {
        return width;
    }

    public void remove() {
        // Does nothing if no polyline has been created yet.
        if (polyline != null) {
            polyline.w();
        }
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * 缩放地图使给定的点至合适大小。
     *
     * @param points 点列表。
     */
    public void zoomToFit(List<LatLng> points) {
        // The builder is created before the empty check, but a null or empty list returns without
        // moving the camera.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (points == null || points.size() == 0) {
            return;
        }
        for (LatLng point : points) {
            builder.include(point);
        }
        // Building the bounds and moving the camera are wrapped, so a failure only prints a stack
        // trace.
        try {
            LatLngBounds bounds = builder.build();
            // The bounds become a camera update with 20 pixels of padding.
            map.l0(CameraUpdateFactory.newLatLngBounds(bounds, 20));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 缩放地图使轨迹线至合适大小。
     */
    public void zoomToRoute() {
        // Frames every point accumulated so far.
        zoomToFit(points);
    }
}
