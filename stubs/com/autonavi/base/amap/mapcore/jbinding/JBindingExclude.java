/* Stand-in for AMap's JBindingExclude marker (AMap is not served): marks what the map engine's native side leaves alone. */
package com.autonavi.base.amap.mapcore.jbinding;

public @interface JBindingExclude {
}
