// Stand-in for the maker's ad SDK (not rebuilt): the settings the app starts the SDK with.
package com.obraren.sceneadsdk.adcore.core;

public class SceneAdParams {
    public boolean isDebug() {
        return false;
    }

    // The host's launch-page checker class (an ItemFilter<Runnable>); the app sets none.
    public Class<?> getLaunchPageChecker() {
        return null;
    }

    public boolean isSupportGroupPackages() {
        return false;
    }
}
