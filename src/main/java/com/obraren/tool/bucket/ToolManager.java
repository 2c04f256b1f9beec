/*
 * Keeps the application and its KeepAliveConfig in static fields, and init() starts the app's
 * libraries. MMKV, ARouter, the lifecycle manager and networking start at once, web setup after
 * 2000 ms, and crash reporting after 1000 ms only in debug. getConfig and getApplication return
 * null until init runs.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.StringCipher;
import com.tencent.mmkv.MMKV;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.statistics.CrashReportHelper;
import com.obraren.tool.utils.DelayUtils;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.web.WebInitializer;

import unnamed.ActivityResumeAdHandler;
import unnamed.AppLifecycleManager;

public class ToolManager {

  private static Application application;
  private static KeepAliveConfig config;

  public static KeepAliveConfig getConfig() {
    return config;
  }

  public static Application getApplication() {
    return application;
  }

  public static String getTemplateValue() {
    // Runs StringCipher.decryptText on every call; the result is not cached.
    String result = StringCipher.decryptText("");
    return result;
  }

  /**
   * ARouter's openLog and openDebug must be called before ARouter.init, which is why the debug
   * block comes first.
   */
  public static void init(Application application, KeepAliveConfig config) {
    ToolManager.config = config;
    ToolManager.application = application;
    MMKV.initialize(application);
    if (DebugUtils.isDebug()) {
      ARouter.openLog();
      ARouter.openDebug();
      ARouter.printStackTrace();
    }
    ARouter.init(application);
    DelayUtils.postDelayed(() -> WebInitializer.init(application), 2000);
    AppLifecycleManager.init(application);
    NetworkInitializer.init(application);
    if (DebugUtils.isDebug()) {
      DelayUtils.postDelayed(new Runnable() {
        @Override
        public void run() {
          CrashReportHelper.start(application);
        }
      }, 1000);
    }
    AppLifecycleManager.addListener(new ActivityResumeAdHandler());
  }

  public static int getVersionCode() {
    return BuildConfig.VERSION_CODE;
  }
}
