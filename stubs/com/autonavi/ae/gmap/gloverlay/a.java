/* Stand-in for AMap SDK type com.autonavi.ae.gmap.gloverlay.a (AMap is not served): a type the project's files only name. */
package com.autonavi.ae.gmap.gloverlay;

public class a {
}
