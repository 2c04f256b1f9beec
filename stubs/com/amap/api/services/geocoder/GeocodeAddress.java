/* Stand-in for AMap SDK type com.amap.api.services.geocoder.GeocodeAddress (AMap is not served): a type the project's files only name. */
package com.amap.api.services.geocoder;

public class GeocodeAddress {
}
