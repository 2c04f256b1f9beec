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

    private void releaseIfIdle() {
        if (pendingDownloads.isEmpty() && pendingInstalls.isEmpty()) {
            releaseAll();
        }
    }

    public static void releaseInstance() {
        if (instance != null) {
            instance.releaseAll();
        }
    }

    /**
     * 获取单例
     */
    public static DownloadHelper getInstance(Context context) {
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
        this.context = context.getApplicationContext();
        this.pendingDownloads = Collections.synchronizedList(new ArrayList());
        this.pendingInstalls = Collections.synchronizedList(new ArrayList());
        this.downloadNames = new ConcurrentHashMap();
        registerReceivers();
    }

    /**
     * 设置广播接收器
     */
    private void registerReceivers() {
        this.packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringCipher.decryptText(""))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (DownloadHelper.this.pendingInstalls.contains(packageName)) {
                        com.obraren.sceneadsdk.base.utils.device.AppUtils.launchApp(context, packageName);
                        pendingInstalls.remove(packageName);
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringCipher.decryptText(""));
        packageFilter.addDataScheme(StringCipher.decryptText(""));
        this.context.registerReceiver(this.packageReceiver, packageFilter);
        this.downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringCipher.decryptText(""))) {
                    long id = intent.getLongExtra(StringCipher.decryptText(""), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    String path = null;
                    Cursor cursor = null;

                    try {
                        cursor = DownloadHelper.this.downloadManager.query(query);
                        if (cursor.moveToFirst()) {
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
                        ex.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }

                    }

                    if (path != null) {
                        com.obraren.sceneadsdk.base.utils.device.AppUtils.installApk(DownloadHelper.this.context, new File(path));
                    }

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
        if (this.downloadManager == null) {
            this.downloadManager = (DownloadManager) this.context.getSystemService(StringCipher.decryptText(""));
        }

        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String realName = fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName;
            if (!realName.endsWith(StringCipher.decryptText(""))) {
                realName = realName + StringCipher.decryptText("");
            }

            request.setDestinationInExternalPublicDir(IConstants.Path.DOWNLOAD_DIR, realName);
            request.setDescription((fileName == null ? "" : fileName) + StringCipher.decryptText(""));
            request.setNotificationVisibility(1);
            request.setMimeType(StringCipher.decryptText(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            //实施下载
            long downloadId = this.downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(packageName)) {
                downloadNames.put(downloadId, packageName);
                pendingDownloads.add(packageName);
                if (autoInstall) {
                    pendingInstalls.add(packageName);
                }
            }

        } catch (Exception e) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                @Override
                public void run() {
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
                DownloadHelper.this.startDownload(fileName, downloadUrl, packageName, autoInstall);
            }
        })).start();
    }
}
