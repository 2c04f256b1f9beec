// Stand-in for the maker's ad SDK (not rebuilt): the Umeng part of the wake-up function; the Umeng SDK is not here,
// so it tells whether that part is switched on.
package com.obraren.sceneadsdk.base.services.function;

public interface FunctionUm {
    boolean isEnable();
}
