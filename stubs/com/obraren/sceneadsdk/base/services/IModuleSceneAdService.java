// Stand-in for the maker's ad SDK (not rebuilt): the SDK's own facts for its modules (ServiceManager answers it from
// SceneAdSdk).
package com.obraren.sceneadsdk.base.services;

import android.app.Application;

public interface IModuleSceneAdService {
    Application getApplication();

    boolean isDebug();

    boolean isDisableAndroidId();
}
