/* Stand-in for AMap SDK type com.autonavi.amap.mapcore.b (AMap is not served): a type the project's files only name. */
package com.autonavi.amap.mapcore;

public class b {
}
