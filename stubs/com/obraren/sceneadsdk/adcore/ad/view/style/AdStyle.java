// Stand-in for the maker's ad SDK (not rebuilt): a style draws a loaded ad into its container; it is the NativeAdRender
// that the caller's style factory makes.
package com.obraren.sceneadsdk.adcore.ad.view.style;

public interface AdStyle extends NativeAdRender {
}
