package com.obraren.tool.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Collection;

import unnamed.AppVersionHelper;
import unnamed.RoutePaths;

/**
 * Opens the launch screen over an activity that the app was entered through (the caller has checked the
 * excluded activities); AppVersionHelper then counts the launch screen as shown.
 */
public class ActivityLauncher {
    public static void launch(Activity activity, Collection<Class<?>> excludedActivities) {
        AppVersionHelper.setLaunched(true);
        ARouter.getInstance().build(RoutePaths.LAUNCH_AD_ACTIVITY_PATH).navigation(activity);
    }
}
