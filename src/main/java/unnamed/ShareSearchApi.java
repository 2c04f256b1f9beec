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
    void setInputtipsQuery(MapSearchWrapper.RouteQuery query);
    void setBusLineQuery(MapSearchWrapper.SearchListener listener);
    void setDistrictQuery(MapSearchWrapper.DriveRouteQuery query);
    void setBusRouteQuery(MapSearchWrapper.BusRouteQuery query);
    void setRouteQuery(MapSearchWrapper.WalkRouteQuery query);
    String getInputtipsShareUrl(MapSearchWrapper.RouteQuery query) throws AMapException;
    String getRouteShareUrl(MapSearchWrapper.WalkRouteQuery query) throws AMapException;
    String getBusRouteShareUrl(MapSearchWrapper.BusRouteQuery query) throws AMapException;
    String getDistrictShareUrl(MapSearchWrapper.DriveRouteQuery query) throws AMapException;
}
