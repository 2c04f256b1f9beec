/* Stand-in for AMap SDK type com.amap.api.services.core.LatLonSharePoint (AMap is not served): a type the project's files only name. */
package com.amap.api.services.core;

public class LatLonSharePoint {
}
