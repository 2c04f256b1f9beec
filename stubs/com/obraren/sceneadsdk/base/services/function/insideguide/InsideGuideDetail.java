// Stand-in for the maker's ad SDK (not rebuilt): one partner app that the inside guide promotes.
package com.obraren.sceneadsdk.base.services.function.insideguide;

public interface InsideGuideDetail {
    String getPackageName();

    String getAppName();
}
