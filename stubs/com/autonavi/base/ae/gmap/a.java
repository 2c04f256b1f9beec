/* Stand-in for AMap's map-engine camera message base com.autonavi.base.ae.gmap.a (AMap is not served). */
package com.autonavi.base.ae.gmap;

public abstract class a {
    /** Kind of camera change. */
    public abstract int getType();
}
