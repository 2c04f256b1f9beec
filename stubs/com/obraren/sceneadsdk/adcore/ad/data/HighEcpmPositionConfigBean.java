// Stand-in for the maker's ad SDK (not rebuilt): the ad positions' own high-ecpm settings, stored as JSON.
package com.obraren.sceneadsdk.adcore.ad.data;

public class HighEcpmPositionConfigBean {
}
