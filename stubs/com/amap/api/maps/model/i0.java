/* Stand-in for AMap SDK type com.amap.api.maps.model.i0 (AMap is not served): a type the project's files only name. */
package com.amap.api.maps.model;

public class i0 {
}
