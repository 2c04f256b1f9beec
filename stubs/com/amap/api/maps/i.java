/* Stand-in for AMap SDK type com.amap.api.maps.i (AMap is not served): a type the project's files only name. */
package com.amap.api.maps;

public class i {
}
