/*
 * Wraps a route and location sharing service in one class. Each sync method returns the share URL
 * string from the delegate, and each Async method passes the same query to the delegate, whose
 * results arrive through the listener given to setSearchListener. The constructor creates the
 * delegate. If that fails with anything other than AMapException, the error is printed and
 * swallowed, which leaves delegate null; the sync methods then return null, and the async methods
 * and setSearchListener do nothing. The nested classes hold a start/end point pair and an int
 * mode, and the int constants supply mode codes for them.
 */
package unnamed;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.core.PoiItem;

/**
 * 地图分享搜索接口封装
 */
public class MapSearchWrapper {

    /**
     * Drive codes 0 to 8. This class never reads a query's mode; the mode reaches the delegate
     * inside the query without any check.
     */
    public final static int DRIVE_MODE_0 = 0;
    public final static int DRIVE_MODE_1 = 1;
    public final static int DRIVE_MODE_2 = 2;
    public final static int DRIVE_MODE_3 = 3;
    public final static int DRIVE_MODE_4 = 4;
    public final static int DRIVE_MODE_5 = 5;
    public final static int DRIVE_MODE_6 = 6;
    public final static int DRIVE_MODE_7 = 7;
    public final static int DRIVE_MODE_8 = 8;

    /**
     * Route codes 0 to 8 have the same values as the drive codes, so the two sets cannot be told
     * apart by value.
     */
    public final static int ROUTE_MODE_0 = 0;
    public final static int ROUTE_MODE_1 = 1;
    public final static int ROUTE_MODE_2 = 2;
    public final static int ROUTE_MODE_3 = 3;
    public final static int ROUTE_MODE_4 = 4;
    public final static int ROUTE_MODE_5 = 5;
    public final static int ROUTE_MODE_6 = 6;
    public final static int ROUTE_MODE_7 = 7;
    public final static int ROUTE_MODE_8 = 8;

    /**
     * Bus codes 0 to 5 are plain ints as well and share values with the drive and route codes.
     */
    public final static int BUS_LEAST_TIME = 0;
    public final static int BUS_LEAST_TRANSFER = 1;
    public final static int BUS_LEAST_WALK = 2;
    public final static int BUS_MOST_COMFORTABLE = 3;
    public final static int BUS_NO_SUBWAY = 4;
    public final static int BUS_NO_WALK = 5;

    /** 高德的搜索接口 */
    private ShareSearchApi delegate;

    public MapSearchWrapper(Context ctx) throws AMapException {
        if (delegate == null){
            try {
                delegate = new com.amap.api.col._3sl.u5(ctx);
            } catch (Exception e) {
                e.printStackTrace();
                // Only AMapException is rethrown to the caller; any other exception leaves a
                // wrapper whose methods do nothing.
                if (e instanceof AMapException){
                    throw (AMapException) e;
                }
            }
        }

    }

    /**
     * 调用搜索接口
     */
    public String searchRoute(RouteQuery query) throws AMapException {
        // A null result can mean the delegate was never created; otherwise the delegate's URL or
        // its AMapException passes through unchanged.
        if (delegate != null){
            return delegate.getRouteShareUrl(query);
        }
        return null;
    }

    /**
     * Returns at once; results come only through the listener set with setSearchListener, and
     * nothing happens when the delegate is missing.
     */
    public void searchRouteAsync(RouteQuery query){
        if (delegate != null){
            delegate.requestRouteShare(query);
        }
    }

    /**
     * 调用搜索接口
     */
    public String searchWalkRoute(WalkRouteQuery query) throws AMapException {
        if (delegate != null){
            return delegate.getWalkRouteShareUrl(query);
        }
        return null;
    }

    public void searchWalkRouteAsync(WalkRouteQuery query){
        if (delegate != null){
            delegate.requestWalkRouteShare(query);
        }
    }

    /**
     * 分享经纬度坐标点
     */
    public String getShareUrl(LatLonSharePoint point) throws AMapException {
        if (delegate != null){
            return delegate.getLatLonShareUrl(point);
        }
        return null;
    }

    /**
     * 分享经纬度坐标点
     */
    public void requestShareUrl(LatLonSharePoint point){
        // Point sharing follows the same pattern: getShareUrl waits for the URL, while
        // requestShareUrl reports through the listener.
        if (delegate != null){
            delegate.requestLatLonShare(point);
        }
    }

    /**
     * 调用搜索接口
     */
    public String searchDriveRoute(DriveRouteQuery query) throws AMapException {
        if (delegate != null){
            return delegate.getDriveRouteShareUrl(query);
        }
        return null;
    }

    public void searchDriveRouteAsync(DriveRouteQuery query){
        if (delegate != null){
            delegate.requestDriveRouteShare(query);
        }
    }

    /**
     * 分享Poi详细信息
     */
    public String getPoiShareUrl(PoiItem poiItem) throws AMapException {
        if (delegate != null){
            return delegate.getPoiShareUrl(poiItem);
        }
        return null;
    }

    /**
     * 分享Poi详细信息
     */
    public void requestPoiShareUrl(PoiItem poiItem) {
        if (delegate != null){
            delegate.requestPoiShare(poiItem);
        }
    }

    /**
     * 调用搜索接口
     */
    public String searchBusRouteByRoute(BusRouteQuery query) throws AMapException {
        if (delegate != null){
            return delegate.getBusRouteShareUrl(query);
        }
        return null;
    }

    public void searchBusRouteByRouteAsync(BusRouteQuery query){
        if (delegate != null){
            delegate.requestBusRouteShare(query);
        }
    }

    /**
     * This is the only way a listener reaches the delegate; it is silently ignored when the
     * delegate is missing, so a listener set on such a wrapper is never called.
     */
    public void setSearchListener(SearchListener listener){
        if (delegate != null){
            delegate.setSearchListener(listener);
        }
    }

    /** 用「起点」「终点」的坐标点对(配对)表示起点和终点 */
    public static class RoutePointPair {
        private LatLonPoint startPoint;
        private LatLonPoint endPoint;

        /**
         * Default labels, used until setStartName or setEndName replaces them.
         */
        private String startName = "\u8d77\u70b9";
        private String endName = "\u7ec8\u70b9";
        /**
         * Keeps the given points by reference, with no null check.
         */
        public RoutePointPair(LatLonPoint startPoint, LatLonPoint endPoint){
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }
        public LatLonPoint getStartPoint(){
            return  this.startPoint;
        }
        public String getStartName(){
            return this.startName;
        }
        public LatLonPoint getEndPoint(){
            return this.endPoint;
        }
        public String getEndName(){
            return this.endName;
        }
        public void setStartName(String startName){
            this.startName = startName;
        }
        public void setEndName(String endName){
            this.endName = endName;
        }
    }

    /** 路径规划搜索对象 */
    public static class RouteQuery {
        /** 起点终点的坐标点对 */
        private RoutePointPair routePoints;
        /** 路径规划的模式 */
        private int mode;

        /**
         * Stores the pair and mode as given, without validation; there are no setters, although
         * the pair's names can still change through the pair itself.
         */
        public RouteQuery(RoutePointPair pair, int mode){
            this.routePoints = pair;
            this.mode = mode;
        }
        public int getMode(){
            return this.mode;
        }
        public RoutePointPair getRoutePoints(){
            return routePoints;
        }
    }

    /** 搜索对象 */
    public static class WalkRouteQuery {
        /** 起点终点的坐标点对 */
        private RoutePointPair routePoints;
        /** 路径规划的模式 */
        private int mode;

        /**
         * Has the same shape as RouteQuery but is a separate type, so a walking query reaches the
         * delegate through its own methods.
         */
        public WalkRouteQuery(RoutePointPair pair, int mode){
            this.routePoints = pair;
            this.mode = mode;
        }
        public int getMode(){
            return this.mode;
        }
        public RoutePointPair getRoutePoints(){
            return routePoints;
        }
    }

    /** 路线查询对象 */
    public static class DriveRouteQuery {
        private RoutePointPair routePoints;
        /** 路径规划的模式 */
        private int mode;

        public DriveRouteQuery(RoutePointPair pair, int mode){
            this.routePoints= pair;
            this.mode = mode;
        }
        public RoutePointPair getRoutePoints(){
            return routePoints;
        }
        public int getMode(){
            return mode;
        }
    }

    /** 路线查询对象 */
    public static class BusRouteQuery {
        private RoutePointPair routePoints;
        private int mode;

        /**
         * Any int is accepted as the mode; the BUS_ constants are the named values.
         */
        public BusRouteQuery(RoutePointPair pair, int mode){
            this.routePoints = pair;
            this.mode = mode;
        }
        public RoutePointPair getRoutePoints(){
            return routePoints;
        }
        public int getMode(){
            return this.mode;
        }
    }

    /** 查询监听接口 */
    public interface SearchListener {

        /**
         * The wrapper never calls these methods itself; they can only be reached through the
         * delegate after setSearchListener.
         */
        public void onQueryCompleted(String query, int state);

        public void onQueryFinished(String query, int state);

        public void onQueryProgress(String query, int progress);

        public void onQueryStarted( String query, int state);


        public void onQueryFailed( String query, int state);

        public void onQueryCanceled( String query, int state);
    }

}
