// Stand-in for the maker's ad SDK (not rebuilt): the SDK's remote settings of this device.
package com.obraren.sceneadsdk.base.services;

public interface ISdkConfigService {
    String getCity();
}
