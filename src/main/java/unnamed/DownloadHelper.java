/*
 * Runs two download paths for APK files. The first is a process-wide singleton. It hands requests
 * to the system DownloadManager on a worker thread and records each download id against a package
 * name. Through two broadcast receivers registered in the constructor, it installs finished files
 * and launches apps marked for auto-install. Once both pending lists are empty, it unregisters the
 * receivers and drops the singleton. The second path, the static helpers plus download and
 * downloadWithListener, drives FileDownloader tasks keyed by URL, stores each file under the URL's
 * MD5 and reports to the one DownloadListener set on the instance.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载助手
 *
 */
public class DownloadHelper {

    /**
     * Written by getInstance under the class lock and cleared by releaseAll; volatile so that the
     * unlocked first null check in getInstance sees a fully constructed helper.
     */
    private static volatile DownloadHelper instance;

    //全局上下文
    private Context context;

    //系统的下载管理器
    private DownloadManager downloadManager;

    //下载完成广播接收器
    private BroadcastReceiver downloadReceiver;

    //安装广播接收器
    private BroadcastReceiver packageReceiver;

    //下载任务队列
    private List<String> pendingDownloads;

    //安装任务队列
    private List<String> pendingInstalls;

    //保存downloadId-packageName的数据
    private ConcurrentHashMap<Long, String> downloadNames;

    /**
     * Tears everything down only when no tracked download is still running and no auto-install is
     * awaited; both receivers call this after removing an entry, so the last finished item
     * releases the singleton.
     */
    private void releaseIfIdle() {
        if (pendingDownloads.isEmpty() && pendingInstalls.isEmpty()) {
            releaseAll();
        }
    }

    /**
     * Forces the teardown whatever is still pending; when no instance exists it does nothing.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.releaseAll();
        }
    }

    /**
     * 获取单例
     */
    public static DownloadHelper getInstance(Context context) {
        // Double-checked locking: the outer check avoids the lock on every call, and the inner one
        // stops two threads that both saw null from building two helpers and registering receivers
        // twice. The context argument is only used on the first call; later calls return the
        // existing helper whatever context they pass.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 有参构造器，传入上下文，以便获取系统服务
     */
    private DownloadHelper(Context context) {
        // Keeps the application context, so the long-lived singleton and its registered receivers
        // hold no reference to a short-lived caller context.
        this.context = context.getApplicationContext();
        // Synchronized lists because startDownload adds entries on a worker thread while the
        // receivers remove them on the thread that delivers broadcasts.
        this.pendingDownloads = Collections.synchronizedList(new ArrayList());
        this.pendingInstalls = Collections.synchronizedList(new ArrayList());
        this.downloadNames = new ConcurrentHashMap();
        // Receivers are registered before any download can be enqueued, so no completion broadcast
        // for this helper's downloads arrives before they exist.
        registerReceivers();
    }

    /**
     * 设置广播接收器
     */
    private void registerReceivers() {
        // Package receiver: when the broadcast names a package waiting in pendingInstalls, it
        // launches that app, forgets the package and checks whether the helper can be released.
        this.packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringCipher.decryptText(""))) {
                    // The scheme-specific part of the data URI is taken as the package name and
                    // compared against pendingInstalls.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (DownloadHelper.this.pendingInstalls.contains(packageName)) {
                        com.obraren.sceneadsdk.base.utils.device.AppUtils.launchApp(context, packageName);
                        pendingInstalls.remove(packageName);
                        releaseIfIdle();
                    }
                }
            }
        };
        // The filter declares both an action and a data scheme, because Android only delivers a
        // broadcast that carries a data URI to filters that list its scheme.
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringCipher.decryptText(""));
        packageFilter.addDataScheme(StringCipher.decryptText(""));
        this.context.registerReceiver(this.packageReceiver, packageFilter);
        // Download receiver: queries the finished download by the id in the broadcast and resolves
        // its local path. It starts installation if that download's package awaits auto-install,
        // and it always removes the package from pendingDownloads.
        this.downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringCipher.decryptText(""))) {
                    // A missing extra yields -1, which matches no enqueued download, so the cursor
                    // is empty and path stays null.
                    long id = intent.getLongExtra(StringCipher.decryptText(""), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    String path = null;
                    Cursor cursor = null;

                    try {
                        cursor = DownloadHelper.this.downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // From API 24 on, the path comes from parsing a URI column with
                            // Uri.parse; on older releases a different column is read directly as
                            // the path.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                String uri = cursor.getString(
                                        cursor.getColumnIndex(StringCipher.decryptText(""))
                                );
                                if (uri != null) {
                                    path = Uri.parse(uri).getPath();
                                }
                            } else {
                                path = cursor.getString(cursor.getColumnIndex(StringCipher.decryptText("")));
                            }
                        }
                    } catch (Exception ex) {
                        // A failed query leaves path null so no install is attempted, but the
                        // pending entry below is still removed.
                        ex.printStackTrace();
                    } finally {
                        // Closed in finally so the cursor is released even when reading a column
                        // throws.
                        if (cursor != null) {
                            cursor.close();
                        }

                    }

                    // Installs only when a path was found and this download id's package awaits
                    // auto-install; a download enqueued without a package name has no map entry
                    // and never installs.
                    if (path != null && pendingInstalls.contains(DownloadHelper.this.downloadNames.get(id))) {
                        com.obraren.sceneadsdk.base.utils.device.AppUtils.installApk(DownloadHelper.this.context, new File(path));
                    }

                    // Removal runs whether or not installation ran, so a failed or
                    // non-auto-install download still counts as finished for releaseIfIdle.
                    String packageName = DownloadHelper.this.downloadNames.get(id);
                    pendingDownloads.remove(packageName);
                    releaseIfIdle();
                }

            }
        };
        this.context.registerReceiver(this.downloadReceiver, new IntentFilter(StringCipher.decryptText("")));
    }

    /**
     * 清除所有内容
     *
     */
    private void releaseAll() {
        // Unregisters both receivers, empties all bookkeeping and clears the singleton, so the
        // next getInstance call builds a new helper with fresh receivers.
        this.context.unregisterReceiver(this.packageReceiver);
        this.context.unregisterReceiver(this.downloadReceiver);
        this.pendingDownloads.clear();
        this.pendingInstalls.clear();
        this.downloadNames.clear();
        instance = null;
    }

    /**
     * 下载参数设置都在这个方法里
     */
    private void startDownload(final String fileName, String url, String packageName, boolean autoInstall) {
        // The DownloadManager service is fetched lazily on the first download; the download
        // receiver uses this same field to query finished downloads.
        if (this.downloadManager == null) {
            this.downloadManager = (DownloadManager) this.context.getSystemService(StringCipher.decryptText(""));
        }

        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null file name is replaced by the current millisecond timestamp before the suffix
            // check, so every download still gets a file name.
            String realName = fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName;
            // The suffix is appended only when missing, so a name that already ends with it is not
            // doubled.
            if (!realName.endsWith(StringCipher.decryptText(""))) {
                realName = realName + StringCipher.decryptText("");
            }

            // The file is written to the public external directory named by
            // IConstants.Path.DOWNLOAD_DIR, and the media scanner and Downloads UI settings below
            // make it visible there.
            request.setDestinationInExternalPublicDir(IConstants.Path.DOWNLOAD_DIR, realName);
            request.setDescription((fileName == null ? "" : fileName) + StringCipher.decryptText(""));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringCipher.decryptText(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            //实施下载
            long downloadId = this.downloadManager.enqueue(request);
            // Tracking needs a non-empty package name; without one the download still runs, but
            // neither receiver acts on it and it never holds off releaseIfIdle.
            if (!TextUtils.isEmpty(packageName)) {
                downloadNames.put(downloadId, packageName);
                pendingDownloads.add(packageName);
                // autoInstall puts the package in pendingInstalls, which both the install step in
                // the download receiver and the launch step in the package receiver require.
                if (autoInstall) {
                    pendingInstalls.add(packageName);
                }
            }

        } catch (Exception e) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                @Override
                public void run() {
                    // Any failure while building or enqueuing the request shows the toast through
                    // the main looper, because this method runs on a worker thread.
                    DebugLog.showToast(context, fileName + StringCipher.decryptText(""));
                }
            });
        }

    }

    /**
     * 后台下载
     * 开一个子线程扔进去
     */
    public void downloadInBackground(final String fileName, final String downloadUrl, final String packageName, final boolean autoInstall) {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call starts its own thread; nothing here orders or limits concurrent
                // downloads.
                DownloadHelper.this.startDownload(fileName, downloadUrl, packageName, autoInstall);
            }
        })).start();
    }
    // Ad-app downloads (DownloadManager2): one FileDownloader task per download URL (the task id), saved in the
    // download folder under the URL's MD5.
    private DownloadListener downloadListener;

    /**
     * The path is DOWNLOAD_PATH plus the MD5 of the URL with an .apk suffix, so one URL always
     * maps to one file and the static queries below can find a task from the URL alone.
     */
    public static String getFilePath(String url) {
        return IConstants.Path.DOWNLOAD_PATH + File.separator + FileDownloadUtils.md5(url) + ".apk";
    }

    /**
     * FileDownloader derives the id from URL and path; since the path depends only on the URL, the
     * id does too and matches the task built in download.
     */
    public static int getDownloadId(String url) {
        return FileDownloadUtils.generateId(url, getFilePath(url));
    }

    /**
     * Status is looked up by URL and path rather than by the derived id.
     */
    public static int getStatus(String url) {
        return FileDownloader.getImpl().getStatus(url, getFilePath(url));
    }

    public static long getTotalBytes(String url) {
        return FileDownloader.getImpl().getTotal(getDownloadId(url));
    }

    public static long getSoFarBytes(String url) {
        return FileDownloader.getImpl().getSoFar(getDownloadId(url));
    }

    /**
     * Percent of bytes received, or 0 while the total is unknown or zero; e.g. 3,000,000 of
     * 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25, computed in long so large files don't
     * overflow.
     */
    public static int getProgress(String url) {
        long total = getTotalBytes(url);
        return total <= 0 ? 0 : (int) (getSoFarBytes(url) * 100 / total);
    }

    /** FileDownloader writes to a temporary file and moves it in place when the download is complete. */
    public static boolean isDownloaded(String url) {
        // Only checks that the final file exists; it does not compare its size with the expected
        // total.
        return new File(getFilePath(url)).isFile();
    }

    public static boolean isDownloading(String url) {
        // True for every status that FileDownloadStatus.isIng classifies as in progress.
        return FileDownloadStatus.isIng(getStatus(url));
    }

    /**
     * One listener serves every task started by download; each callback reads this field when it
     * fires, so replacing it redirects running tasks and null silences them.
     */
    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public void pause(String url) {
        // Works from the URL alone because the id is recomputed exactly as download builds it.
        FileDownloader.getImpl().pause(getDownloadId(url));
    }

    public void download(String url, String appName, boolean wifiRequired) {
        // The task's tag is the URL, and every callback reports the URL rather than the task.
        FileDownloader.getImpl().create(url).setPath(getFilePath(url)).setTag(url).setWifiRequired(wifiRequired)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void started(BaseDownloadTask task) {
                        if (downloadListener != null) downloadListener.onStarted(url);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (downloadListener != null && totalBytes > 0) {
                            // The multiplication is done in long because soFarBytes * 100
                            // overflows int past about 21 MB, e.g. 30,000,000 * 100 =
                            // 3,000,000,000.
                            downloadListener.onProgress(url, (int) (soFarBytes * 100L / totalBytes), task.getSpeed());
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (downloadListener != null) downloadListener.onCompleted(url);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (downloadListener != null) downloadListener.onPaused(url);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Any task error reaches the listener as onCancelled; the Throwable is not
                        // passed on.
                        if (downloadListener != null) downloadListener.onCancelled(url);
                    }
                }).start();
    }

    public void downloadWithListener(String url, String packageName, BaseDownloadTask.FinishListener listener) {
        // Uses the same path as download, so the static status helpers still apply. It tags the
        // task with the package name, attaches an empty sample listener and reports only through
        // the caller's FinishListener, so downloadListener hears nothing from these tasks.
        FileDownloader.getImpl().create(url).setPath(getFilePath(url)).setTag(packageName)
                .setListener(new FileDownloadSampleListener()).addFinishListener(listener).start();
    }
}
