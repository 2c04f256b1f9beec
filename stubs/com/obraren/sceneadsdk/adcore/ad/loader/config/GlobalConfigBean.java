// Stand-in for the maker's ad SDK (not rebuilt): the SDK's global settings, by name.
package com.obraren.sceneadsdk.adcore.ad.loader.config;

import java.util.Map;

public class GlobalConfigBean {
    public Map<String, String> configs;
}
