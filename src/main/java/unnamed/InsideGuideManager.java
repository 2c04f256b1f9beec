package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import c.x.s.InsideGuideService;
import c.x.s.ig.InsideGuideInstallActivity;

import com.android.volley.Response;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.services.function.FunctionInsideGuide;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideError;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class InsideGuideManager implements InsideGuideBridge, FunctionInsideGuide {

    private static final String TAG = InsideGuideService.TAG;

    /**
     * 配置请求器，用于从远端获取配置信息
     */
    private final RemoteConfigRequest requester;

    /**
     * 文件下载或安装完成状态
     */
    private boolean downloaded = false;

    /**
     * 配置详情
     */
    private GuideConfig guideConfig;

    /**
     * APK 文件下载回调
     */
    private InsideGuideDownloadListener downloadListener;

    private static final Object sLock = new Object();
    private static volatile InsideGuideManager sInstance;

    private final Context appContext;
    private final GuideStrategy strategy;
    private ConfigItem currentItem;

    /**
     * APK 是否正在下载
     */
    private boolean downloading = false;
    private AttributionReporter attributionReporter;

    private int state;
    private boolean installing = false;
    private boolean refreshing = false;

    private InsideGuideManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.strategy = new ScheduledGuideStrategy(this);
        this.requester = new RemoteConfigRequest(context);
        initComponents(context);
    }

    public static InsideGuideManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new InsideGuideManager(context);
                }
            }
        }

        return sInstance;
    }

    public void forceRefresh() {
        refreshing = true;
        requestGuideConfig();
    }

    public String getCurrentPackageName() {
        return currentItem == null ? null : currentItem.getPackageName();
    }

    @Override
    public void download() {
        startDownload(currentItem);
    }

    public void setState(int state) {
        this.state = state;
        if (state == 0) {
            strategy.stop();
            GuideStatsLogger.getInstance().setEvent(StringCipher.decryptText("")).send();

        } else if (state == 1) {
            strategy.restart();
            requestGuideConfig();
        }
    }

    @Override
    public void guideAttribution(@Nullable InsideGuideDetail configItem) {
        if (configItem instanceof ConfigItem) {
            showAttribution((ConfigItem) configItem);
        } else {
            LogUtils.loge(TAG, StringCipher.decryptText(""));
        }
    }

    @NonNull
    @Override
    public List<InsideGuideDetail> guideList() {
        List<ConfigItem> configItems = null;

        if (guideConfig != null) {
            configItems = guideConfig.getItems();
        }

        if (configItems != null) {
            LinkedList<InsideGuideDetail> guideDetails = new LinkedList<>();

            for (ConfigItem detail : configItems) {
                if (AppUtils.isAppInstalled(appContext, detail.getPackageName())) {
                    continue;
                }

                guideDetails.add(detail);
            }

            return guideDetails;

        } else {
            return new ArrayList<>();
        }

    }

    @Override
    public void install(String path) {
        if (downloadListener != null && currentItem != null) {
            if (GuideUtils.isDownloaded(currentItem.getLocalPath())) {
                LogUtils.logd(TAG, StringCipher.decryptText(""));
                return;
            }

            File file = new File(currentItem.getLocalPath());

            if (!file.exists() || !file.isFile()) {
                downloadListener.downloadNeed(currentItem, new InsideGuideError(2));
                return;
            }

        }

        showGuide(true);
    }

    public void showAttribution(@Nullable ConfigItem item) {
        String appName = item == null ? null : item.getAppName();
        String title = item == null ? null : item.getTitle();

        if (TextUtils.isEmpty(appName) ||
                TextUtils.isEmpty(title)) {
            LogUtils.logd(TAG, StringCipher.decryptText(""));
            return;
        }

        if (attributionReporter == null) {
            attributionReporter = new AttributionReporter(appContext);
        }

        attributionReporter.report(title, appName, item == null ? null : item.getTrackingId());
    }

    @Override
    public void setDownloadListener(InsideGuideDownloadListener listener) {
        this.downloadListener = listener;
    }

    @Override
    public ConfigItem check() {
        return currentItem;
    }

    @Override
    public GuideConfig getConfig() {
        return guideConfig;
    }

    /**
     * 是否取消显示
     *
     * @return true 表示取消显示
     */
    @Override
    public boolean isDismissed() {
        return state == 0;
    }

    // ===================================  分割线，以下是一些流程方法 =========================================


    private void initComponents(Context context) {
        strategy.start(context);
        new GuideStatsSender()
                .start(context);
    }

    private void requestGuideConfig() {
        GuideUtils.init(appContext);

        if (guideConfig != null && !refreshing) {
            return;
        }

        refreshing = false;

        requester.requestConfig(new Response.Listener<GuideConfig>() {
            @Override
            public void onResponse(GuideConfig config) {
                try {
                    if (config.enabled &&
                            GuideUtils.getAppVersionCode(appContext) <= config.versionLimit) {

                        List<ConfigItem> items = config.items;

                        if (items != null && !items.isEmpty()) {
                            guideConfig = config;

                            for (int i = 0; i < config.items.size(); i++) {
                                ConfigItem item = config.items.get(i);
                                if (AppUtils.isAppInstalled(appContext, item.getPackageName())) {
                                    continue;
                                }

                                String fileName = GuideUtils.getFileName(item.getUrl());
                                String localPath = IConstants.Path.DOWNLOAD_PATH + File.separator + fileName;

                                GuideUtils.cacheBanner(appContext, item.getBannerUrl());

                                currentItem = item;
                                currentItem.setLocalPath(localPath);

                                // 本地文件校验
                                downloaded = GuideUtils.isFileValid(localPath);

                                if (!downloaded) {
                                    startDownload(item);
                                }

                                break;
                            }

                            if (currentItem == null) {
                                LogUtils.logd(TAG, StringCipher.decryptText(""));
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.loge(InsideGuideManager.class.getSimpleName(), e);
                }
            }
        });
    }

    private void startDownload(final ConfigItem item) {
        if (downloading || item == null) {
            return;
        }

        downloading = true;

        com.liulishuo.filedownloader.FileDownloader.getImpl()
                .create(item.getUrl())
                .setPath(item.getLocalPath())
                .setTag(item.getPackageName())
                .setForceReDownload(true)
                .setAutoRetryTimes(10)
                .setListener(new com.liulishuo.filedownloader.FileDownloadSampleListener() {

                    long startTime = 0;

                    @Override
                    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        if (task.getTag() instanceof String &&
                                item.getPackageName().equals(task.getTag())) {

                            downloaded = true;
                            downloading = false;

                            int duration = (int) (System.currentTimeMillis() - startTime) / 1000;
                            GuideStatsLogger.getInstance()
                                    .setEvent(StringCipher.decryptText(""))
                                    .setDuration(duration)
                                    .setPackageName(item.getPackageName())
                                    .send();

                            strategy.onDownloaded();

                            if (downloadListener != null) {
                                downloadListener.downloadFinish(item);
                            }
                        }
                    }

                    @Override
                    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                        if (task.getTag() instanceof String &&
                                item.getPackageName().equals(task.getTag())) {
                            downloading = false;
                            downloaded = false;

                            if (downloadListener != null) {
                                downloadListener.downloadNeed(item, new InsideGuideError(1));
                            }
                        }

                    }

                    @Override
                    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (task.getTag() instanceof String &&
                                item.getPackageName().equals(task.getTag())) {
                            LogUtils.logd(TAG, soFarBytes + StringCipher.decryptText("") + totalBytes);

                            if (downloadListener != null) {
                                downloadListener.downloading(item, (float) soFarBytes * 100 / totalBytes);
                            }
                        }
                    }

                    @Override
                    protected void started(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        if (task.getTag() instanceof String &&
                                item.getPackageName().equals(task.getTag())) {
                            downloaded = false;
                            startTime = System.currentTimeMillis();
                        }
                    }
                }).start();
    }

    @Override
    public synchronized void showGuide(boolean ignoreTimeLimit) {
        if (installing) {
            LogUtils.logd(TAG, StringCipher.decryptText(""));
            return;
        }

        if (!downloaded) {
            LogUtils.logd(TAG, StringCipher.decryptText(""));
            return;
        }

        if (guideConfig == null) {
            LogUtils.logd(TAG, StringCipher.decryptText(""));
            return;
        }

        if (!guideConfig.enabled) {
            LogUtils.logd(TAG, StringCipher.decryptText(""));
            return;
        }

        if (currentItem == null) {
            LogUtils.logd(TAG, StringCipher.decryptText(""));
            return;
        }

        if (AppUtils.isAppInstalled(appContext, currentItem.getPackageName())) {
            LogUtils.logd(TAG, StringCipher.decryptText(""));
            return;
        }

        if (GuideUtils.isDownloaded(currentItem.getLocalPath())) {
            LogUtils.logd(TAG, StringCipher.decryptText(""));
            return;
        }

        long now = System.currentTimeMillis();
        int second = (int) ((now - GuideUtils.getLastShowTime(appContext)) / 1000);

        if (!ignoreTimeLimit) {
            int appVersionCode = GuideUtils.getAppVersionCode(appContext);

            if (appVersionCode > guideConfig.versionLimit ||
                    second < guideConfig.intervalSeconds) {

                if (ServiceManager.getService(IModuleSceneAdService.class).isDebug()) {
                    if (GuideUtils.getAppVersionCode(appContext) > guideConfig.versionLimit) {
                        LogUtils.logd(TAG, StringCipher.decryptText(""));
                    }

                    if (second < guideConfig.intervalSeconds) {
                        LogUtils.logd(TAG, StringCipher.decryptText(""));
                        return;
                    }

                }

                return;
            }
        }

        installing = true;

        if (!ignoreTimeLimit) {
            GuideUtils.resetShowCount(appContext);
            GuideUtils.saveShowTime(appContext, System.currentTimeMillis());
        }

        if (!ignoreTimeLimit && guideConfig.installDirectly) {

            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    InsideGuideInstallActivity.guideInstallApp(appContext, currentItem.getLocalPath(), guideConfig.source);
                }
            });

            GuideStatsLogger.getInstance().setEvent(StringCipher.decryptText(""))
                    .setPackageName(currentItem.getPackageName())
                    .setType(guideConfig.source)
                    .send();

        } else {
            guideConfig.markShown(guideConfig.source);
            showAttribution(currentItem);
            AppUtils.installApk(appContext, new File(currentItem.getLocalPath()));

            GuideStatsLogger.getInstance().setEvent(StringCipher.decryptText(""))
                    .setPackageName(currentItem.getPackageName())
                    .setType(guideConfig.source)
                    .send();
        }

        installing = false;
    }

    private static boolean isGuideEligible() {
        return checkGuideEligibility(
                true);
    }

    private static boolean checkGuideEligibility(boolean reversed) {
        Application application = ServiceManager.getService(IModuleSceneAdService.class).getApplication();

        String guid;

        if (application == null) {
            guid = "";
        } else {
            guid = com.obraren.sceneadsdk.base.utils.device.Machine.getDeviceAndroidId(application);
        }

        if (TextUtils.isEmpty(
                guid)) {
            return false;
        }

        char last = guid.charAt(
                guid.length() -
                        1
        );

        boolean isEligible;

        if (last %
                2 !=
                1) {
            isEligible = !reversed;

        } else {
            isEligible = reversed;
        }

        LogUtils.logd(
                null,
                StringCipher.decryptText("") + last + StringCipher.decryptText("")
        );

        return isEligible;
    }

    private static String readFirstLineOfCommand() {
        try {
            Process pkgServiceProcess = Runtime.getRuntime()
                    .exec(
                            StringCipher.decryptText(
                                    ""));
            InputStreamReader pkgServiceProcessIn = new InputStreamReader(pkgServiceProcess.getInputStream());

            LineNumberReader pkgServiceHandleIn = new LineNumberReader(pkgServiceProcessIn);
            String lineRead = pkgServiceHandleIn.readLine();
            if (lineRead == null) {
                return null;
            }
            lineRead = lineRead.trim();

            return lineRead;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    private static int getVersionCode(Context context) {
        int code = 0;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    0);
            code = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    private static String getSimOperator(Context context) {
        String simOperator = StringCipher.decryptText("");

        if (context != null) {
            try {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(StringCipher.decryptText(
                                ""));
                simOperator = telephonyManager.getSimOperator();
            } catch (Throwable e) {
                // 保留默认值
            }
        }

        return simOperator;
    }

    private static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCipher.decryptText(
                ""));

        Display display = windowManager.getDefaultDisplay();

        display.getMetrics(metrics);
        return metrics.heightPixels;
    }

    private static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCipher.decryptText(
                ""));

        Display display = windowManager.getDefaultDisplay();

        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    private static String getMacAddressFromInterface() {
        String macAddress = "";

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface;
            do {
                networkInterface = interfaces.nextElement();
                if (networkInterface == null) {
                    return macAddress;
                }
            } while
            (!networkInterface.getName()
                    .equalsIgnoreCase(
                            StringCipher.decryptText(
                                    "")));

            byte[] addr = networkInterface.getHardwareAddress();

            if (addr == null) {
                return "";
            }

            StringBuilder buf = new StringBuilder();

            for (byte b : addr) {
                buf.append(String.format(
                        StringCipher.decryptText(
                                ""), b));
            }

            if (!TextUtils.isEmpty(
                    buf)) {
                buf.deleteCharAt(
                        buf.length() -
                                1);
            }

            macAddress = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return macAddress;
    }

    private static boolean checkAppOpsPermission(Context context) {
        int buildVersionInt = Build.VERSION.SDK_INT;

        if (buildVersionInt >= Build.VERSION_CODES.KITKAT) {

            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);

                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringCipher.decryptText(
                        ""));

                appOpsManager.checkOpNoThrow(StringCipher.decryptText(
                        ""), appInfo.uid, appInfo.packageName);

                return (AppOpsManager.MODE_ALLOWED == appOpsManager.checkOpNoThrow(StringCipher.decryptText(
                        ""), appInfo.uid, appInfo.packageName));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return true;
        }
    }

    private static String getUserAgent() {
        return sUserAgent;
    }

    private static String getDeviceId(Context context) {
        IModuleSceneAdService sceneAdService = ServiceManager.getService(IModuleSceneAdService.class);

        if (sceneAdService != null && sceneAdService.isDebug()) {
            String id = com.obraren.sceneadsdk.base.utils.device.Machine.getDeviceAndroidId(context);

            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        }

        if (sAndroidId != null) {
            return sAndroidId;
        }

        if (sceneAdService.isDisableAndroidId()) {
            return "";
        }

        String androidId = getAndroidId(context);

        if (!TextUtils.isEmpty(androidId)) {
            sAndroidId = androidId;
        }

        return androidId;
    }

    private static String sPlaceholder;

    private static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    private static String getLocaleCountryCode(Context context) {
        Locale locale = Locale.getDefault();
        String code = null;

        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(
                            StringCipher.decryptText(
                                    ""));
            if (tm != null) {
                code = tm.getSimCountryIso();

                if (code != null && !code.equals(
                        "")) {
                    code = String.format(
                            StringCipher.decryptText(
                                    ""), locale.getLanguage().toLowerCase(), code.toLowerCase());
                }
            }
        } catch (Throwable e) {
            // 保留已读取的值
        }

        if (code == null || code.equals("")) {
            code = String.format(
                    StringCipher.decryptText(
                            ""),
                    locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase()
            );
        }

        if (code == null) {
            code = StringCipher.decryptText(
                    "");
        }

        return code;
    }

    private static String getCountryCode(Context context) {
        String countryCode;

        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(StringCipher.decryptText(
                            ""));

            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
            } else {
                countryCode = null;
            }

        } catch (Throwable e) {
            countryCode = null;
        }

        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }

        return countryCode;
    }

    private static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCipher.decryptText(
                ""));

        Display display = windowManager.getDefaultDisplay();

        display.getMetrics(metrics);
        return metrics.widthPixels + StringCipher.decryptText(
                "") + metrics.heightPixels;
    }

    private static String getEmptyConnectivityName(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringCipher.decryptText(
                    ""));
        } catch (Exception e) {

        }

        return "";
    }

    private static boolean checkConnectivityStub(Context context) {
        if (context != null) {
            try {
                ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(StringCipher.decryptText(
                        ""));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    private static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringCipher.decryptText(
                        ""));

                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();

                    if (info != null && info.isConnected()) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    private static String sUserAgent;
    private static String sSystemProperty;

    private static void loadSystemInfoAsync(final Context context) {
        if (sUserAgent != null || sSystemProperty != null) {
            return;
        }

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    sSystemProperty = System.getProperty(
                            StringCipher.decryptText(
                            ""));
                    sUserAgent = WebSettings.getDefaultUserAgent(
                            context);

                } catch (Exception e) {
                    // Ignore exception
                }
            }
        });
    }

    private static boolean isLargeScreen(Context context) {
        boolean screenLarge = false;
        Configuration configuration = context.getResources().getConfiguration();
        int layoutSize = configuration.screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        if (layoutSize >=
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            screenLarge = true;
        }

        return screenLarge;
    }

    private static String getSystemProperty() {
        return sSystemProperty;
    }

    private static String getWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        }

        WifiManager wm =
                (WifiManager) context.getApplicationContext()
                        .getSystemService(StringCipher.decryptText(
                                ""));
        WifiInfo info;

        try {
            info = wm.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
            info =
                    null;
        }
        if (info == null) {
            return null;
        }

        String macAddress =
                info.getMacAddress();
        return !TextUtils.isEmpty(
                macAddress) ? macAddress.toUpperCase(Locale.ENGLISH) : macAddress;
    }

    private static String getVersionName(Context context) {
        String versionName;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }

        return versionName;
    }

    private static String sCachedMacAddress;

    private static String getMacAddress(Context context) {
        // 优先使用缓存，如果该值为 Null，重新获取
        if (sCachedMacAddress != null) {
            return sCachedMacAddress;
        }

        int buildVersionInt = Build.VERSION.SDK_INT;
        String address;

        if (buildVersionInt < Build.VERSION_CODES.M) {
            address = getWifiMacAddress(context);
        } else if (buildVersionInt < Build.VERSION_CODES.N) {
            address = readFirstLineOfCommand();
        } else {
            address = getMacAddressFromInterface();
        }

        if (address != null) {
            sCachedMacAddress = address;
        }

        return address;
    }

    private static String sAndroidId;

    private static String getAndroidId(Context context) {
        if (sAndroidId != null) {
            return sAndroidId;
        }

        if (ServiceManager.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
            return "";

        } else if (context != null) {
            sAndroidId = Settings.Secure.getString(context.getContentResolver(),
                    StringCipher.decryptText(""));

            return sAndroidId;
        } else {
            return null;
        }

    }

    private static void shakeView(View clickView) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        clickView.startAnimation(translateAnimation);
    }

    private static void animateHeight(final View view, final int parentHeight, long duration, Animator.AnimatorListener listener) {
        final int startHeight = view.getHeight();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100); //初始化动画
        valueAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedValue = ((Integer) animation.getAnimatedValue()).intValue();
                        float ratio = animatedValue / 100;
                        int evaluate = new IntEvaluator().evaluate(ratio, startHeight, parentHeight);
                        ViewGroup.LayoutParams params = view
                                .getLayoutParams();
                        params.height = evaluate;
                        view.requestLayout();
                    }
                }); //设置动画更新监听，通过IntEvaluator评估动画进度值，更新View的高度

        if (listener != null) {
            valueAnimator.addListener(listener);
        }

        valueAnimator.setDuration(duration).start();//执行过渡动画
    }

    private static AnimationSet createFadeScaleInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new BounceInterpolator());

        return set;
    }

    private static AnimationSet createScaleBounceAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        set.addAnimation(scaleAnimation);

        return set;
    }

    private static AnimationSet createSlideUpAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1.0f
        );


        animation.setDuration(250);
        set.addAnimation(animation);

        return set;
    }

    private static AnimationSet createSlideDownAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0f
        );

        animation.setDuration(250);
        set.addAnimation(animation);

        return set;
    }

    private static AnimationSet createFadeScaleOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);


        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new OvershootInterpolator());

        return set;
    }

    private static void animateTextView(final TextView view, final AnimatorListenerAdapter listener) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator leadingAnim = ObjectAnimator.ofFloat(view,
                StringCipher.decryptText(""),
                0f, 360f);
        leadingAnim.setDuration(250);

        ObjectAnimator followAnim = ObjectAnimator.ofFloat(view,
                StringCipher.decryptText(""),
                0.2f, 1f);
        followAnim.setDuration(250);

        ObjectAnimator followAnimWithListener = ObjectAnimator.ofFloat(view,
                StringCipher.decryptText(""),
                0.2f, 1f);
        followAnimWithListener.setDuration(250);
        followAnimWithListener.addListener(listener);

        animatorSet.play(followAnim).with(followAnimWithListener).after(leadingAnim);

        animatorSet.start();
    }

    private static Bundle createTransitionBundle(Activity activity, View sharedView, String name) {
        List<Pair<View, String>> pairs = new ArrayList<>();

        if (sharedView != null) {
            pairs.add(Pair.create(sharedView, name));
        }

        Pair[] pairArray = pairs.toArray(new Pair[pairs.size()]);
        return ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                pairArray
        ).toBundle();
    }

}
