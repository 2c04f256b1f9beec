/*
 * Tracks app download tasks by task id, draws their progress notifications with a pause/resume
 * button, and runs batch downloads one at a time. startDownloadTask stores a bean, installs the
 * listener and broadcast receiver once, then launches the installed app, starts the download, or
 * installs the file already on disk. DownloadHelper reports progress to downloadListener, which
 * refreshes or cancels the notification and, on completion, passes the file to
 * InstallReminderManager. A tap on the notification button sends a broadcast to pauseReceiver,
 * which pauses or resumes the task. addTask, onProgress and showNotification synchronize on
 * downloadBeans.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.SelectAdSourceConfig;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.DownloadPackageRecorder;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.adcore.utils.common.SizeUtils;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager2 {
    /**
     * Broadcast action shared by createPendingIntent and the receiver's IntentFilter; the two must
     * match for button taps to reach pauseReceiver.
     */
    private static final String pauseAction = StringCipher.decryptText("");
    /**
     * Name of the intent extra that carries the task id from the notification button to
     * pauseReceiver.
     */
    private static final String extraKey = StringCipher.decryptText("");
    private final Context appContext;
    private volatile boolean receiverRegistered;
    /**
     * Task ids that asked for a notification in addTask; showNotification returns early for any id
     * not in this set, so those tasks download with no notification.
     */
    private Set<String> notifyingKeys = new HashSet<>();

    /**
     * Beans keyed by task id, also used as the lock object for this map and notifyingKeys.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();

    /**
     * Installed on DownloadHelper by registerReceiver; every callback receives the task id, and an
     * id with no stored bean only touches the notification.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStarted(String taskId) {
            showNotification(taskId);
            ZhikeDownloadBean bean = downloadBeans.get(taskId);
            if (bean != null) {
                reportStart(StringCipher.decryptText(""), bean.getPackageName());
            }
        }

        @Override
        public void onCompleted(String taskId) {
            // Removes the notification first, then passes the file path derived from the bean's
            // download URL to InstallReminderManager; the install report is sent only when that
            // path exists as a regular file.
            cancelNotification(taskId);
            ZhikeDownloadBean bean = downloadBeans.get(taskId);
            if (bean != null) {
                reportStart(StringCipher.decryptText(""), bean.getPackageName());

                InstallAppData data= new InstallAppData();
                data.setAdSource(StringCipher.decryptText(""));
                data.setPackageName(bean.getPackageName());
                data.setFilePath(DownloadHelper.getFilePath(bean.getDownloadUrl()));
                InstallReminderManager.getInstance().scan(data);

                File file = new File(DownloadHelper.getFilePath(bean.getDownloadUrl()));
                if(appContext != null && file.exists() && file.isFile()){
                    reportInstall(StringCipher.decryptText(""), bean.getPackageName());
                }
            }
        }

        @Override
        public void onProgress(String taskId, int percent, long speed) {
            synchronized (downloadBeans) {
                ZhikeDownloadBean bean = downloadBeans.get(taskId);
                // Throttles redraws to at most about one per second per task: if the last update
                // was 0.5 s ago the event is dropped, at 1.2 s the notification is rebuilt and the
                // timestamp reset.
                if (bean != null && System.currentTimeMillis() - bean.getLastUpdateTime() > 1000) {
                    showNotification(taskId);
                    bean.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }

        @Override
        public void onPaused(String taskId) {
            showNotification(taskId);
            ZhikeDownloadBean bean = downloadBeans.get(taskId);
            if (bean != null) {
                reportStart(StringCipher.decryptText(""), bean.getPackageName());
            }
        }

        @Override
        public void onCancelled(String taskId) {
            // A cancelled task has nothing left to show, so its notification is removed.
            cancelNotification(taskId);
            ZhikeDownloadBean bean = downloadBeans.get(taskId);
            if (bean != null) {
                reportStart(StringCipher.decryptText(""), bean.getPackageName());
            }
        }
    };

    /**
     * Fixed at construction and used as the notification's when value, so redraws keep the same
     * timestamp instead of moving on every progress update.
     */
    private long createTime = System.currentTimeMillis();

    /**
     * Handles notification button taps: a paused task is resumed, any other task is paused.
     */
    private BroadcastReceiver pauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals(StringCipher.decryptText(""))) {
                String taskId = intent.getStringExtra(StringCipher.decryptText(""));
                if (!TextUtils.isEmpty(taskId)) {
                    // The resume path calls startDownload with null names; addTask keeps the
                    // existing bean because the task id is already stored. The pause path redraws
                    // right away so the button text shows the paused state.
                    boolean startTask = DownloadHelper.getStatus(taskId) == FileDownloadStatus.paused;
                    if (startTask) {
                        startDownload(taskId, null, null);
                    } else {
                        DownloadHelper.getInstance(context).pause(taskId);
                        showNotification(taskId);
                    }
                }
            }
        }
    };
    private static volatile DownloadManager2 sInstance = null;

    /**
     * Uses the same getDownloadId value that showNotification posts with, so the right
     * notification is removed; failures are only printed.
     */
    private void cancelNotification(String taskId) {
        try {
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringCipher.decryptText(""));
            notificationManager.cancel(DownloadHelper.getDownloadId(taskId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The per-task download id serves as requestCode, so each task gets its own PendingIntent, and
     * FLAG_UPDATE_CURRENT replaces the extras of an existing one. The package-name category
     * matches the receiver's filter.
     */
    private PendingIntent createPendingIntent(String taskId) {
        Intent intent = new Intent();
        intent.putExtra(extraKey, taskId);
        intent.setAction(pauseAction);
        intent.addCategory(appContext.getPackageName());
        int requestCode = DownloadHelper.getDownloadId(taskId);
        // The PushAutoTrackHelper calls around getBroadcast tell the analytics SDK about the
        // PendingIntent; they do not change the intent that is returned.
        PushAutoTrackHelper.hookIntentGetBroadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Double-checked locking on the volatile sInstance; the context is used only on the first call
     * that creates the instance.
     */
    public static DownloadManager2 getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DownloadManager2.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager2(context);
                }
            }
        }
        return sInstance;
    }

    private DownloadManager2(Context context) {
        // Keeps the application context so the singleton holds no Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Runs on every startDownloadTask, but the flag makes the listener and receiver setup happen
     * once.
     */
    private void registerReceiver() {
        if (!receiverRegistered) {
            DownloadHelper.getInstance(appContext).setDownloadListener(downloadListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(pauseAction);
            intentFilter.addCategory(appContext.getPackageName());
            appContext.registerReceiver(pauseReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * Rebuilds the whole custom notification from DownloadHelper's current byte counts, progress
     * and status, all while holding the downloadBeans lock.
     */
    private void showNotification(String taskId) {
        synchronized (downloadBeans) {
            if (!notifyingKeys.contains(taskId)) {
                return;
            }
            ZhikeDownloadBean bean = downloadBeans.get(taskId);
            if (bean == null) {
                return;
            }
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, StringCipher.decryptText(""));
                RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.sceneadsdk_zhike_download_notification_layout);
                // The later setAutoCancel(true) is the value that takes effect, so tapping the
                // notification body dismisses it.
                builder.setAutoCancel(false).setCustomContentView(remoteViews).setWhen(createTime).setOngoing(false).setAutoCancel(true)
                        .setChannelId(StringCipher.decryptText(""))
                        .setSmallIcon(android.R.drawable.stat_sys_download);

                remoteViews.setTextViewText(R.id.download_name, bean.getAppName());
                long total = DownloadHelper.getTotalBytes(taskId);
                long down = DownloadHelper.getSoFarBytes(taskId);
                remoteViews.setTextViewText(R.id.download_size_info, String.format(StringCipher.decryptText(""), SizeUtils.formatSize(down, 1), SizeUtils.formatSize(total, 1)));
                int progress = DownloadHelper.getProgress(taskId);
                // The bar's maximum is 100, so the value from getProgress is drawn as a
                // percentage.
                remoteViews.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);

                int status = DownloadHelper.getStatus(taskId);
                // These texts are for a running task; they are replaced only when the status is
                // paused.
                String buttonText = StringCipher.decryptText("");
                String downloadState = StringCipher.decryptText("");
                if (status == FileDownloadStatus.paused) {
                    buttonText = StringCipher.decryptText("");
                    downloadState = StringCipher.decryptText("");
                }
                remoteViews.setTextViewText(R.id.download_state, downloadState);

                remoteViews.setTextViewText(R.id.pause_btn, buttonText);
                remoteViews.setOnClickPendingIntent(R.id.pause_btn, createPendingIntent(taskId));

                Notification notification = builder.build();
                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringCipher.decryptText(""));
                // On Android O and later a channel must exist before posting; it is created on
                // each redraw with low importance and no vibration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(StringCipher.decryptText(""), StringCipher.decryptText(""), NotificationManager.IMPORTANCE_LOW);
                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);
                }
                int id = DownloadHelper.getDownloadId(taskId);
                // The same id is used for cancelNotification and the PendingIntent requestCode, so
                // a redraw replaces the task's existing notification.
                notificationManager.notify(id, notification);
                PushAutoTrackHelper.onNotify(notificationManager, id, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A duplicate task id returns inside the lock, keeping the first bean and notification choice
     * and skipping the package record below.
     */
    private void addTask(String taskId, String appName, String packageName, boolean showNotification) {
        synchronized (downloadBeans) {
            if (downloadBeans.containsKey(taskId)) {
                return;
            }
            downloadBeans.put(taskId, new ZhikeDownloadBean(taskId, appName, packageName));
            if (showNotification) {
                notifyingKeys.add(taskId);
            }
        }
        DownloadPackageRecorder.getInstance().record(packageName);
    }

    /**
     * Parameter order differs from startDownloadTask (packageName before appName); this method
     * swaps them and always passes showNotification false.
     */
    public void startDownload(String taskId, String packageName, String appName) {
        startDownloadTask(taskId, appName, packageName, false);
    }

    /**
     * Records the task and makes sure callbacks are wired, then chooses one of three branches:
     * launch if installed, download if no file exists, otherwise install the existing file.
     */
    public void startDownloadTask(String taskId, String appName, String packageName, boolean showNotification) {
        LogUtils.logi(null, StringCipher.decryptText("") + packageName + StringCipher.decryptText("") + taskId);
        addTask(taskId, appName, packageName, showNotification);
        registerReceiver();
        if (AppUtils.isAppInstalled(appContext, packageName)) {
            AppUtils.launchApp(appContext, packageName);
            reportStart(StringCipher.decryptText(""), packageName);
        } else {
            boolean downloaded = DownloadHelper.isDownloaded(taskId);
            if (!downloaded) {
                DownloadHelper.getInstance(appContext).download(taskId, appName, false);
                DebugLog.showToast(appContext, StringCipher.decryptText(""));
            } else {
                // The file path is derived from taskId, so here the task id serves as the download
                // URL, the same key downloadBatch checks in downloadBeans.
                File file = new File(DownloadHelper.getFilePath(taskId));
                AppUtils.installApk(appContext, file);
                reportInstall(StringCipher.decryptText(""), packageName);

                InstallAppData data= new InstallAppData();
                data.setAdSource(StringCipher.decryptText(""));
                data.setPackageName(packageName);
                data.setFilePath(DownloadHelper.getFilePath(taskId));
                InstallReminderManager.getInstance().scan(data);
            }
        }
    }

    /**
     * Concurrent map of ad plans keyed by package name, filled by putAdPlan and read by
     * launchAdPlan.
     */
    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();

    /**
     * Returns true only when a plan was stored for this package; it reports but does not launch
     * anything itself.
     */
    public boolean launchAdPlan(String packageName) {
        AdPlanDto adPlanDto = adPlans.get(packageName);
        if (adPlanDto != null) {
            reportInstall(StringCipher.decryptText(""), packageName);
            return true;
        }
        return false;
    }

    /**
     * Picks up to downloadNum eligible configs in list order, then downloads them one after
     * another by chaining each download from the previous task's finish callback.
     */
    public void downloadBatch(List<SelectAdSourceConfig> selected, int downloadNum) {
        List<SelectAdSourceConfig> sourceConfigList = new ArrayList<>();
        StringBuilder selectedSb = new StringBuilder();
        StringBuilder realKeysSb = new StringBuilder();

        for (SelectAdSourceConfig config : selected) {
            selectedSb.append(StringCipher.decryptText("")).append(config.getPackageName()).append(StringCipher.decryptText(""));
            // Eligible means the cap is not reached, the URL is not a tracked task, the app is not
            // installed and no downloaded file exists. With five configs and downloadNum 2, the
            // first two eligible ones are taken and the rest are logged as skipped.
            if (sourceConfigList.size() < downloadNum
                    && !downloadBeans.containsKey(config.getDownloadUrl()) //如果该任务ID已经下载中
                    && !AppUtils.isAppInstalled(appContext, config.getPackageName()) // 检测本地是否有对应包名的应用
                    && !DownloadHelper.isDownloaded(config.getDownloadUrl()) //本地是否下载成功
            ) {
                sourceConfigList.add(config);
                realKeysSb.append(StringCipher.decryptText("")).append(config.getPackageName()).append(StringCipher.decryptText("")).append(config.getDownloadUrl()).append(StringCipher.decryptText(""));
            } else {
                LogUtils.logw(null, StringCipher.decryptText("") + config.getPackageName());
            }
        }

        LogUtils.logw(null, StringCipher.decryptText("")
                + downloadNum + StringCipher.decryptText("") + selectedSb.toString());

        // Returning here keeps sourceConfigList.get(0) below from failing on an empty list.
        if (sourceConfigList.size() == 0) {
            LogUtils.logw(null, StringCipher.decryptText(""));
            return;
        }

        LogUtils.logi(null, StringCipher.decryptText("")
                + sourceConfigList.size() + StringCipher.decryptText("") + realKeysSb.toString());


        // index points at the config in sourceConfigList whose download just finished; it stays
        // correct only because the next download starts from inside over().
        BaseDownloadTask.FinishListener finishListener = new BaseDownloadTask.FinishListener() {
            private int index = 0;

            @Override
            public void over(BaseDownloadTask task) {
                // Detaches this listener and any task listener from the finished task so the same
                // object can be attached to the next download without repeat callbacks.
                task.removeFinishListener(this);

                task.setListener(null);

                // Failure and success send different event types, both for the config at the
                // current index.
                if (task.getErrorCause() != null) {
                    LogUtils.loge(null, StringCipher.decryptText("") + (index)
                            + StringCipher.decryptText("") + task.getTag() + StringCipher.decryptText("") + task.getPath());

                    SelectAdSourceConfig config = sourceConfigList.get(index);
                    reportDownloadEvent(StringCipher.decryptText(""), config);
                } else {
                    LogUtils.logi(null, StringCipher.decryptText("") + (index)
                            + StringCipher.decryptText("") + task.getTag() + StringCipher.decryptText("") + task.getPath());

                    SelectAdSourceConfig config = sourceConfigList.get(index);
                    reportDownloadEvent(StringCipher.decryptText(""), config);
                }

                // With three configs, the first finish moves index to 1 and starts the second;
                // after the third finish index is 3 and only the completion log runs.
                index++;

                if (index < sourceConfigList.size()) {
                    SelectAdSourceConfig config = sourceConfigList.get(index);
                    LogUtils.logi(null, StringCipher.decryptText("") + index + StringCipher.decryptText("") + config.getPackageName() + StringCipher.decryptText("") + config.getDownloadUrl());
                    reportDownloadEvent(StringCipher.decryptText(""), config);
                    DownloadHelper.getInstance(appContext).downloadWithListener(config.getDownloadUrl(), config.getPackageName(), this);
                } else {
                    LogUtils.logi(null, StringCipher.decryptText("") + index + StringCipher.decryptText(""));
                }
            }
        };

        // Only the first download is started here; the rest are chained by finishListener.
        SelectAdSourceConfig first = sourceConfigList.get(0);

        LogUtils.logi(null, StringCipher.decryptText("") + first.getPackageName() + StringCipher.decryptText("") + first.getDownloadUrl());
        DownloadHelper.getInstance(appContext).downloadWithListener(first.getDownloadUrl(), first.getPackageName(), finishListener);
    }

    /**
     * 上报
     *
     * @param type   事件类型
     * @param config 下载的广告源配置信息
     */
    public void reportDownloadEvent(String type, SelectAdSourceConfig config) {
        // Any exception, such as a null config, is swallowed so reporting never interrupts the
        // download flow.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put(StringCipher.decryptText(""), type);
            params.put(StringCipher.decryptText(""), config.getPackageName());
            DownloadStatistics.getInstance(appContext).report(String.valueOf(config.getAdId()),
                    config.getAppName(),
                    config.getAdType(),
                    params
            );
        } catch (Exception e) {
        }
    }

    public void putAdPlan(String packageName, AdPlanDto adPlanDto) {
        // A later call for the same package replaces the earlier plan.
        adPlans.put(packageName, adPlanDto);
    }

    public void reportStart(String act, String packageName) {
    }

    public void reportInstall(String act, String packageName) {
    }
}
