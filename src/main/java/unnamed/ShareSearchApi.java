/*
 * Declares sharing of map locations, points of interest and routes through the AMap services.
 * Route queries come in generic, drive, bus and walk forms. Each kind of share has a void request
 * method and a getter that returns a share URL and may throw AMapException. setSearchListener
 * takes a MapSearchWrapper listener.
 */
package unnamed;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.core.PoiItem;

/**
 * 获取高德地图分享路径的api
 */

public interface ShareSearchApi {
    void requestLatLonShare(LatLonSharePoint point) ;
    void requestPoiShare(PoiItem poi) ;
    String getPoiShareUrl(PoiItem poi) throws AMapException;
    String getLatLonShareUrl(LatLonSharePoint point) throws AMapException;
    void requestRouteShare(MapSearchWrapper.RouteQuery query);
    void setSearchListener(MapSearchWrapper.SearchListener listener);
    void requestDriveRouteShare(MapSearchWrapper.DriveRouteQuery query);
    void requestBusRouteShare(MapSearchWrapper.BusRouteQuery query);
    void requestWalkRouteShare(MapSearchWrapper.WalkRouteQuery query);
    String getRouteShareUrl(MapSearchWrapper.RouteQuery query) throws AMapException;
    String getWalkRouteShareUrl(MapSearchWrapper.WalkRouteQuery query) throws AMapException;
    String getBusRouteShareUrl(MapSearchWrapper.BusRouteQuery query) throws AMapException;
    String getDriveRouteShareUrl(MapSearchWrapper.DriveRouteQuery query) throws AMapException;
}
