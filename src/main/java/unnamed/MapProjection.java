/*
 * Declares conversions between AMap coordinates and screen points, plus bounds, zoom, scale, tile,
 * visible-region and camera queries on a map. Every method but getZoomToSpan and getCameraInfo may
 * throw RemoteException.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps.model.AMapCameraInfo;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;

public interface MapProjection {

	LatLngBounds getBoundsForCenter(LatLng center, float radius) throws RemoteException;

	LatLng fromScreenPoint(Point point) throws RemoteException;

	Point toScreenPoint(LatLng latLng) throws RemoteException;

	float getZoomToSpan(LatLng latLng, int zoomSpan);

	TileProjection getTileProjection(LatLngBounds bounds, int x, int y) throws RemoteException;

	float getScalePerPixel(int zoom) throws RemoteException;

	VisibleRegion getVisibleRegion() throws RemoteException;

	PointF toScreenPointF(LatLng latLng) throws RemoteException;
	AMapCameraInfo getCameraInfo();
}
