/* Stand-in for AMap SDK type com.amap.api.services.busline.BusLineQuery (AMap is not served): a type the project's files only name. */
package com.amap.api.services.busline;

public class BusLineQuery {
}
