// Stand-in for the maker's ad SDK (not rebuilt): finds the SDK's services by their interface. Without the maker's
// server the config service knows no city, and no WeChat user is signed in; other services can be registered.
package com.obraren.sceneadsdk.base.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    static {
        SERVICES.put(ISdkConfigService.class, (ISdkConfigService) () -> "");
        SERVICES.put(IUserService.class, (IUserService) () -> null);
        SERVICES.put(IModuleSceneAdService.class, new IModuleSceneAdService() {
            public android.app.Application getApplication() {
                return com.obraren.sceneadsdk.adcore.core.SceneAdSdk.getApplication();
            }

            public boolean isDebug() {
                return com.obraren.sceneadsdk.adcore.core.SceneAdSdk.isDebug();
            }

            public boolean isDisableAndroidId() {
                return com.obraren.sceneadsdk.adcore.core.SceneAdSdk.isDisableAndroidId();
            }
        });
    }

    private ServiceManager() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
