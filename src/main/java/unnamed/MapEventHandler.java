/*
 * Declares resume and pause callbacks, a readiness query, touch dispatch, and three methods taking
 * map SDK types, two of which may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;
import android.view.MotionEvent;

public interface MapEventHandler {
    void onResume();

    void onPause();

    boolean isMapReady();

    void addOverlay(com.amap.api.maps.model.i marker) throws RemoteException;

    void setLocationSource(com.amap.api.col._3sl.x locationSource);

    void setCustomRenderer(com.autonavi.base.amap.api.mapcore.a render) throws RemoteException;

    boolean dispatchTouch(MotionEvent event);
}
