/*
 * Declares, without any behavior, the operations a map component must provide. They cover camera
 * changes, markers and overlays, listener registration, style, logo and gesture settings, GL10
 * surface and frame callbacks, and lifecycle calls such as onResume, onPause, onStop and destroy.
 * Many methods declare the checked RemoteException, so callers working through this interface must
 * catch or propagate it for those calls but not for the rest. Several listener types come with
 * set, add and remove methods, and an implementation has to provide every one of them.
 */
package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.Arc;
import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NavigateArrow;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.particle.ParticleOverlay;
import com.amap.api.maps.model.particle.ParticleOverlayOptions;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface MapDelegate {

    void setMapPadding(int horizontal, int vertical) throws RemoteException;

    void setMinZoom(float zoom) throws RemoteException;

    boolean isTouchable();

    void animateCamera(com.amap.api.maps.e update) throws RemoteException;

    void setOnMarkerClickListener(com.amap.api.maps.a.g listener) throws RemoteException;

    void setOnCameraChangeListener(com.amap.api.maps.a.d listener) throws RemoteException;

    /**
     * Takes and returns ArrayList rather than List, so an implementation must hand back that
     * concrete type.
     */
    ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setIndoorEnabled(boolean enabled) throws RemoteException;

    void setOnInfoWindowClickListener(com.amap.api.maps.a.i listener) throws RemoteException;

    void setScaleControlsEnabled(boolean enabled) throws RemoteException;

    void setOnPOIListener(com.amap.api.maps.a.o listener) throws RemoteException;

    void setOnMapTouchListener(com.amap.api.maps.a.r listener) throws RemoteException;

    void setCustomMapStylePath(String path);

    void setOnMapLongPressListener(com.amap.api.maps.a.u listener);

    com.amap.api.maps.model.q addRouteOverlay(com.amap.api.maps.model.r options);

    int getMapMode() throws RemoteException;

    long getLastFrameTime();

    void setOnMyLocationChangeListener(com.amap.api.maps.a.k listener) throws RemoteException;

    com.amap.api.maps.i getSettings();

    /**
     * The result pairs a Float with a LatLng, in that order, and is derived from the sizes and
     * margins given plus two LatLng points.
     */
    Pair<Float, LatLng> calculateZoomToSpan(int width, int height, int padding, int bottomMargin, LatLng from, LatLng to);

    String getMapStyleId();

    void setOnMapClickListener(com.amap.api.maps.k listener) throws RemoteException;

    MyLocationStyle getMyLocationStyle() throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    void setMaxZoomLevel(float zoom);

    void setLogoGravity(int gravity);

    void setCustomMapStyleFile(String path);

    GroundOverlay addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

    void addOnMyLocationChangeListener(com.amap.api.maps.a.k listener) throws RemoteException;

    /**
     * Unlike animateCamera, this variant also takes a duration as a long and a callback.
     */
    void animateCameraWithDuration(com.amap.api.maps.e update, long duration, com.amap.api.maps.a.a_2 callback) throws RemoteException;

    com.amap.api.maps.model.l getMapBounds();

    String getCopyright();

    Polyline addPolyline(PolylineOptions options) throws RemoteException;

    void setOverlayRenderDelegates(com.autonavi.amap.mapcore.b[] delegates);

    void setCompassEnabled(boolean enabled) throws RemoteException;

    void onResume();

    void removeOverlay(com.amap.api.maps.model.s overlay);

    float[] getMapMatrix();

    Text addText(TextOptions options) throws RemoteException;

    void setMapLanguage(String language);

    void setOnMarkerDragListener(com.amap.api.maps.a.p listener) throws RemoteException;

    void setMapAngle(float angle);

    com.amap.api.maps.model.z addRoute(com.amap.api.maps.model.a0 options) throws RemoteException;

    void setInfoWindowAdapter(com.amap.api.maps.model.c_2 adapter);

    Location getMyLocation() throws RemoteException;

    void setLocationSource(com.amap.api.maps.model.c0 source) throws RemoteException;

    TileOverlay addTileOverlay(TileOverlayOptions options) throws RemoteException;

    void onSurfaceDrawn(GL10 gl);

    String getMapLanguage();

    boolean isMyLocationEnabled() throws RemoteException;

    com.amap.api.maps.model.v0 getMapProjection();

    void setOnMapRenderListener(com.amap.api.maps.a.f listener) throws RemoteException;

    void setLogoPosition(int position) throws RemoteException;

    String getCustomTextureResourcePath();

    void addOnMarkerDragListener(com.amap.api.maps.a.p listener) throws RemoteException;

    void setOnCameraMoveListener(com.amap.api.maps.a.n listener) throws RemoteException;

    int getMapType() throws RemoteException;

    void setMapStyleData(int type, byte[] data);

    void setCustomTextureResourcePath(String path);

    void addOnCameraMoveListener(com.amap.api.maps.a.n listener) throws RemoteException;

    Handler getHandler();

    void removeOnMarkerDragListener(com.amap.api.maps.a.p listener) throws RemoteException;

    void addOnPOIListener(com.amap.api.maps.a.o listener) throws RemoteException;

    void setOnLocationChangedListener(com.amap.api.maps.a.j listener) throws RemoteException;

    void setLogoBottomMargin(int margin) throws RemoteException;

    void addOnInfoWindowClickListener(com.amap.api.maps.a.i listener) throws RemoteException;

    void setOnCameraIdleListener(com.amap.api.maps.a.h listener) throws RemoteException;

    com.amap.api.maps.model.t addCustomOverlay(com.amap.api.maps.model.u options);

    void setOnMapLongClickListener(com.amap.api.maps.a.l listener) throws RemoteException;

    void removeOnMyLocationChangeListener(com.amap.api.maps.a.k listener) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    void setZoomPosition(float position);

    void stopAnimation() throws RemoteException;

    void drawFrame(GL10 gl);

    void addOnMapTouchListener(com.amap.api.maps.a.r listener) throws RemoteException;

    void setOnRenderListener(com.amap.api.maps.a.q listener);

    void setAllGesturesEnabled(boolean enabled);

    void setCustomStylePath(String path);

    /**
     * moveCamera takes the same kind of callback as animateCameraWithDuration but no duration.
     */
    void moveCamera(com.amap.api.maps.e update, com.amap.api.maps.a.a_2 callback) throws RemoteException;

    float getScalePerPixel() throws RemoteException;

    void removeOnInfoWindowClickListener(com.amap.api.maps.a.i listener) throws RemoteException;

    void changeCamera(com.amap.api.maps.e update) throws RemoteException;

    void setRotateEnabled(boolean enabled);

    void clear() throws RemoteException;

    com.amap.api.maps.m getMapConfig() throws RemoteException;

    boolean isMapLoaded();

    void destroy();

    void setLogoPositionByBottomCenter(int position);

    void initSurface(GL10 gl, EGLConfig eglConfig);

    void onStop();

    void setMapRenderEnabled(boolean enabled) throws RemoteException;

    void setOnMapRenderedListener(com.amap.api.maps.a.s listener) throws RemoteException;

    ParticleOverlay addParticleOverlay(ParticleOverlayOptions options);

    int getViewWidth();

    float getZoomLevel();

    com.amap.api.maps.p getProjection() throws RemoteException;

    int getRenderMode();

    View getView() throws RemoteException;

    void onPause();

    String getCustomStylePath();

    void setStyleData(byte[] data);

    int getViewHeight();

    void setMyLocationStyle(MyLocationStyle style) throws RemoteException;

    void setMapType(int type);

    void setMapOffset(boolean enabled, int x, int y) throws RemoteException;

    List<Marker> getMarkers() throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    void startAnimation();

    /**
     * Takes six values positionally: four ints, an int d and a long max; call sites must keep that
     * order.
     */
    void setCameraDuration(int land, int port, int edgeLand, int edgePort, int d, long max);

    com.amap.api.maps.model.a getAnimationOptions();

    void loadAnimation() throws RemoteException;

    void removeAllOverlays();

    void addOnMapLongClickListener(com.amap.api.maps.a.l listener) throws RemoteException;

    float getMapZoomLevel();

    void resizeSurface(GL10 gl, int width, int height);

    int getRenderState();

    void addOnCameraIdleListener(com.amap.api.maps.a.h listener) throws RemoteException;

    void removeOnPOIListener(com.amap.api.maps.a.o listener) throws RemoteException;

    com.amap.api.maps.model.i0 addImageOverlay(com.amap.api.maps.model.j0 options) throws RemoteException;

    boolean isTrafficEnabled();

    void addOnMarkerClickListener(com.amap.api.maps.a.g listener) throws RemoteException;

    void addOnMapRenderedListener(com.amap.api.maps.a.s listener) throws RemoteException;

    float getMaxZoomLevel();

    void setOnPoiClickListener(com.amap.api.maps.a.t listener) throws RemoteException;

    void clearRenderFrames();

    void removeOnMapTouchListener(com.amap.api.maps.a.r listener) throws RemoteException;

    long getMapRefreshTime(int count);

    boolean onTouchEvent(MotionEvent event);

    float getMinZoomLevel();

    void removeOnMapLongClickListener(com.amap.api.maps.a.l listener) throws RemoteException;

    void removeOnCameraIdleListener(com.amap.api.maps.a.h listener) throws RemoteException;

    /**
     * DataChangeListener is used without an import, so it is a type of package unnamed.
     */
    void setDataChangeListener(DataChangeListener listener);

    void setScaleEnabled(boolean enabled) throws RemoteException;

    void removeOnMapRenderedListener(com.amap.api.maps.a.s listener) throws RemoteException;

    /**
     * A Runnable takes no arguments and returns nothing, so any data the queued work needs must be
     * captured by the Runnable itself.
     */
    void queueEvent(Runnable runnable);

    void setTouchable(boolean touchable);

    void setLocationEnabled(boolean enabled) throws RemoteException;

    void addOnLocationChangedListener(com.amap.api.maps.a.j listener) throws RemoteException;

    void requestRender();

    void setOnGestureListener(com.amap.api.maps.g listener) throws RemoteException;

    long getLastRenderTime();

    void setRenderMode(int mode);

    void setZOrderOnTop(boolean onTop) throws RemoteException;

    float calculateDistance(LatLng start, LatLng end);

    void setMapEventListener(com.amap.api.maps.a.b listener) throws RemoteException;

    int getMapScreenHeight();

    void removeOnMarkerClickListener(com.amap.api.maps.a.g listener) throws RemoteException;

    Marker addMarker(MarkerOptions options) throws RemoteException;

    void setIndoorSwitchEnabled(boolean enabled);

    Arc addArc(ArcOptions options) throws RemoteException;

    void addOnPoiClickListener(com.amap.api.maps.a.t listener) throws RemoteException;

    boolean isCompassEnabled() throws RemoteException;

    Circle addCircle(CircleOptions options) throws RemoteException;

    void removeOnLocationChangedListener(com.amap.api.maps.a.j listener) throws RemoteException;

    void setMapVisible(boolean visible);

    float[] getProjectionMatrix();

    NavigateArrow addNavigateArrow(NavigateArrowOptions options) throws RemoteException;

    void removeOnCameraMoveListener(com.amap.api.maps.a.n listener) throws RemoteException;

    void setOverlayLevel(int level) throws RemoteException;

    void setMapBoundsLimits(LatLngBounds bounds);

    void removeOnPoiClickListener(com.amap.api.maps.a.t listener) throws RemoteException;

    Polygon addPolygon(PolygonOptions options) throws RemoteException;

    boolean isScaleControlsEnabled() throws RemoteException;

    void setOnMapLoadedStatusListener(com.amap.api.maps.a.m listener);

    void onBackPressed();
}
