// Stand-in for the maker's ad SDK entry (the ad SDK is not rebuilt): it holds the application; there is no
// device-id record, no request signing, and its account pages are not here: the account is never pending
// deregistration, and the log-out page opens nothing.
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.app.Application;

public class SceneAdSdk {
    private static Application application;

    public static void init(Application app) {
        application = app;
        // Plug-ins and promoted apps download through FileDownloader.
        com.liulishuo.filedownloader.FileDownloader.setup(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, android.os.Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { topActivity = new java.lang.ref.WeakReference<>(a); }
            public void onActivityPaused(Activity a) { if (topActivity.get() == a) topActivity.clear(); }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        // The SDK's ECPM handlers start with it; each loaded ad reaches them through its loader (AdLoader).
        unnamed.AdInitializer.getInstance().startAll();
        // Its statistics are kept and sent as a batch once the app leaves the foreground.
        unnamed.StatsFlushManager.getInstance(app).registerLifecycleCallbacks();
    }

    /** Runs an action (its JSON, from a web page or a push) through the project's action handlers, in turn; true once one handles it. */
    public static boolean launch(android.content.Context context, String action) {
        unnamed.BaseActionHandler[] handlers = {new unnamed.ActionHandler(), new unnamed.AdDownloadHandler(), new unnamed.DeepLinkHandler(),
                new unnamed.JddCoinHandler(), new unnamed.JsonActionHandler(), new unnamed.SignFuliSchemeHandler(),
                new unnamed.SignInDialogHandler(), new unnamed.WheelSchemeHandler(), new unnamed.WithdrawUrlHandler(),
                new unnamed.NoOpUrlHandler()};
        for (int i = 0; i + 1 < handlers.length; i++) {
            handlers[i].setNextLaunchHandle(handlers[i + 1]);
        }
        return handlers[0].doLaunch(context, action);
    }

    /** The SDK's receiver of app installs is not rebuilt: reward tasks hear of installs from their downloaders. */
    public static void registerInstallReceiver() {
    }

    private static java.lang.ref.WeakReference<Activity> topActivity = new java.lang.ref.WeakReference<>(null);

    /** The activity last resumed, while it is not paused. */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static Application getApplication() {
        return application;
    }

    /** No device-id SDK runs here, so there is no OAID/CDID record. */
    public static MdidInfo getMdidInfo() {
        return null;
    }

    public static boolean isDisableAndroidId() {
        return false;
    }

    /** The SDK's request signing is not rebuilt: the body goes out as it is. */
    public static String signRequestBody(String body) {
        return body;
    }

    public static boolean checkAppUnusableOffline() {
        return false;
    }

    public static void openLogoutPage(Activity activity) {
    }

    // The stand-in runs as a release build: no debug toasts or dumps.
    public static boolean isDebug() {
        return PARAMS.isDebug();
    }

    // The channel the app was installed from; no activity (campaign) channel is set here.
    public static String getCurChannel() {
        return unnamed.ChannelUtils2.getChannel(application);
    }

    public static String getActivityChannel() {
        return "";
    }

    public static SceneAdParams getParams() {
        return PARAMS;
    }

    // The product id that the app registers with the SDK; the stand-in has none.
    public static String getPrdid() {
        return "";
    }

    private static final SceneAdParams PARAMS = new SceneAdParams();
}
