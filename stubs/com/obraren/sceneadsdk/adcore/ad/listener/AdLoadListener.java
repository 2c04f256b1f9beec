// Stand-in for the maker's ad SDK (not rebuilt): the AdListener under the name that the news feed uses.
package com.obraren.sceneadsdk.adcore.ad.listener;

public interface AdLoadListener extends AdListener {
}
