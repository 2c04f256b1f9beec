// Stand-in for the maker's ad SDK (not rebuilt): the app's ad settings from the server, stored as JSON.
package com.obraren.sceneadsdk.adcore.ad.loader.config;

public class AdConfigBean {
}
