/* Stand-in for AMap's JBindingInclude marker (AMap is not served): marks what the map engine's native side binds to. */
package com.autonavi.base.amap.mapcore.jbinding;

public @interface JBindingInclude {
}
