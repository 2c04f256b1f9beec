package com.quavafen.template;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.bucket.KeepAliveConfig;
import com.obraren.tool.bucket.ToolManager;
import com.obraren.tool.network.UserSessionHolder;
import com.obraren.tool.statistics.SensorsStatistics;
import com.quavafen.template.module.launch.LaunchAdActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppContext;
import unnamed.ChannelUtils2;
import unnamed.PrefState;
import unnamed.StatisticsTracker;

/**
 * The app's start: the tool SDK with the app's config, the page routes, the ad SDK and statistics.
 */
public class App extends Application {
    /** Where statistics are uploaded, on the backend host. */
    static final String STATISTICS_PATH = "sa";

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        KeepAliveConfig config = KeepAliveConfig.Builder.create()
                .setAppName(getString(R.string.app_name))
                .setChannel(ChannelUtils2.getChannel(this))
                .setVersionName(TemplateConfig.versionName)
                .setAppVersionCode(TemplateConfig.versionCode)
                .setEnabled(true)
                .setServerHost(UserSessionHolder.getHost())
                .setServiceUrl(UserSessionHolder.buildUrl(STATISTICS_PATH))
                .setExcludedActivities(Collections.singletonList(LaunchAdActivity.class))
                .build();
        ToolManager.init(this, config);
        registerRoutes();
        SceneAdSdk.init(this);
        SensorsStatistics.initialize(this, PrefState.getConsent(), TemplateConfig.debug);
        StatisticsTracker.trackLaunchCount();
    }

    /**
     * ARouter finds the generated route classes by scanning the app's dex files; where there are none (a JVM
     * run), the route groups of this module ("app") and of ARouter's own ("arouterapi") are added here, and
     * ARouter's after-init step (its interceptor service) runs again now that its route is known.
     */
    private void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            for (String module : new String[]{"app", "arouterapi"}) {
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
                        .getDeclaredConstructor().newInstance()).loadInto(groups);
            }
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getDeclaredConstructor().newInstance());
            }
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
            // ARouter's init runs once per process and keeps that Application; a JVM run starts a new one per test
            Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route classes are missing", e);
        }
    }
}
