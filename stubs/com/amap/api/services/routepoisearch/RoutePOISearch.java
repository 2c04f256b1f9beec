/* Stand-in for AMap SDK type com.amap.api.services.routepoisearch.RoutePOISearch (AMap is not served): a type the project's files only name. */
package com.amap.api.services.routepoisearch;

public class RoutePOISearch {
    public interface OnRoutePOISearchListener {
    }
}
