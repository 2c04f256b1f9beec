/* Stand-in for AMap SDK type com.autonavi.base.amap.mapcore.FPoint (AMap is not served): a type the project's files only name. */
package com.autonavi.base.amap.mapcore;

public class FPoint {
}
