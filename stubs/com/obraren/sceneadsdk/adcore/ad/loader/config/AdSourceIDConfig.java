// Stand-in for the maker's ad SDK (not rebuilt): the ids of one ad network (platform).
package com.obraren.sceneadsdk.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String platform;
}
