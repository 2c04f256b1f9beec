/* Stand-in for AMap Search's share-URL client com.amap.api.col.3sl.u5 (AMap is not served). The share URLs come from
 * AMap's server, which is not here: the synchronous forms fail with AMapException and the asynchronous ones send nothing. */
package com.amap.api.col._3sl;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.core.PoiItem;

import unnamed.MapSearchWrapper;
import unnamed.ShareSearchApi;

/**
 * Every request and the listener setter ignore their arguments, so no SearchListener is ever
 * called back, unlike AMap, whose asynchronous share requests report their URL to the listener
 * set.
 */
public class u5 implements ShareSearchApi {
    private static final String NOT_SERVED = "share service not available";

    public u5(Context context) {
    }

    @Override
    public void requestLatLonShare(LatLonSharePoint point) {
    }

    @Override
    public void requestPoiShare(PoiItem poi) {
    }

    @Override
    public String getPoiShareUrl(PoiItem poi) throws AMapException {
        throw new AMapException(NOT_SERVED);
    }

    @Override
    public String getLatLonShareUrl(LatLonSharePoint point) throws AMapException {
        throw new AMapException(NOT_SERVED);
    }

    @Override
    public void requestRouteShare(MapSearchWrapper.RouteQuery query) {
    }

    @Override
    public void setSearchListener(MapSearchWrapper.SearchListener listener) {
    }

    @Override
    public void requestDriveRouteShare(MapSearchWrapper.DriveRouteQuery query) {
    }

    @Override
    public void requestBusRouteShare(MapSearchWrapper.BusRouteQuery query) {
    }

    @Override
    public void requestWalkRouteShare(MapSearchWrapper.WalkRouteQuery query) {
    }

    @Override
    public String getRouteShareUrl(MapSearchWrapper.RouteQuery query) throws AMapException {
        throw new AMapException(NOT_SERVED);
    }

    @Override
    public String getWalkRouteShareUrl(MapSearchWrapper.WalkRouteQuery query) throws AMapException {
        throw new AMapException(NOT_SERVED);
    }

    @Override
    public String getBusRouteShareUrl(MapSearchWrapper.BusRouteQuery query) throws AMapException {
        throw new AMapException(NOT_SERVED);
    }

    @Override
    public String getDriveRouteShareUrl(MapSearchWrapper.DriveRouteQuery query) throws AMapException {
        throw new AMapException(NOT_SERVED);
    }
}
