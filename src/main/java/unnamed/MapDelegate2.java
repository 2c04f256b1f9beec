/*
 * Declares what one map delegate offers: reading options, changing mode and traffic display,
 * adding, moving, selecting, showing, hiding and removing overlays and markers, hit tests by
 * location or touch, geometry checks, a generic call by target and method name, and teardown.
 */
package unnamed;

import android.os.RemoteException;
import android.view.MotionEvent;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.base.amap.mapcore.FPoint;

import java.util.List;

public interface MapDelegate2 {

	void updateMap();

	String getStringOption(String key);

	int getIntOption(String key);

	boolean setMapMode(int mode, int isDot, boolean isClear);

	com.autonavi.base.amap.api.mapcore.b getMapConfig();

	void setTrafficEnabled(boolean enable);

	/**
	 * This method and checkFeature declare RemoteException, so callers must catch or rethrow it.
	 */
	boolean isLayerShown(String layer) throws RemoteException;

	com.amap.api.maps.model.h0 addMarker(LatLng latLng);

	void setOverlayListener(String id, com.amap.api.maps.model.g listener);

	com.amap.api.maps.model.h addOverlayItem(String overlayId, com.amap.api.maps.model.h item, com.amap.api.maps.model.g listener);

	void setOverlayAnchor(String id, FPoint fPoint);

	void setObjectPosition(String id, FPoint position);

	void selectOverlay(String id);

	void setAllGesturesEnabled(boolean enable);

	boolean checkFeature(String feature, boolean isEnable) throws RemoteException;

	com.amap.api.maps.model.t0 findOverlayAt(LatLng latLng, int radius);

	void showOverlay(String id);

	boolean removeOverlay(String id);

	/**
	 * Varargs: callers may pass no ids at all, in which case the implementation sees an empty
	 * array.
	 */
	void clearOverlays(String... id);

	void resetMap();

	com.amap.api.maps.model.h findMarkerAt(LatLng latLng, int radius);

	com.amap.api.maps.model.h findMarkerByTouch(MotionEvent event, int radius);

	void hideOverlay(String id);

	boolean containsCircle(CircleOptions item, LatLng latlng);

	boolean containsPolygon(PolygonOptions overlay, LatLng latlng);

	LatLng getPolylineNearest(PolylineOptions polyline, LatLng latLng);

	/**
	 * Arguments go in as an Object array and the result comes back untyped, so callers must cast
	 * it.
	 */
	Object invokeRemote(String target, String method, Object[] args);

	List<com.amap.api.maps.model.f0> getMapItems();

	void clearCache();

	void destroy();
}
