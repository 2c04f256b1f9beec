/* Stand-in for AMap SDK type com.amap.api.maps.p (AMap is not served): a type the project's files only name. */
package com.amap.api.maps;

public class p {
}
