/* Stand-in for AMap SDK type com.autonavi.base.amap.api.mapcore.a (AMap is not served): a type the project's files only name. */
package com.autonavi.base.amap.api.mapcore;

public class a {
}
