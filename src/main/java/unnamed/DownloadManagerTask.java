/*
 * Downloads a plugin file through the system DownloadManager and reports the result to the base
 * task. doDownload builds a hidden request for the URL and the local file, enqueues it and keeps
 * its id, and it registers the broadcast receiver only after the enqueue succeeds. Each broadcast
 * then runs checkDownloadStatus, which looks up the stored id. A failure is reported, a success
 * leads to completeOrRetry, and both of these end states unregister the receiver.
 * checkDownloadStatus depends on the downloadManager and downloadId that doDownload sets.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

/**
 * 使用DownloadManager实现的插件下载
 */
class DownloadManagerTask extends PluginDownloadTask {

    /**
     * Fetched lazily in doDownload and then reused; checkDownloadStatus expects it to be set
     * already.
     */
    private DownloadManager downloadManager;
    private BroadcastReceiver downloadReceiver;
    /**
     * Id from the latest enqueue; each new doDownload overwrites it, so status checks always
     * follow the most recent request.
     */
    private long downloadId;

    private String title = StringCipher.decryptText("");
    private String description = StringCipher.decryptText("");

    DownloadManagerTask(@NonNull Context context,
                        PluginListBean pluginListBean,
                        @NonNull String tag) {
        super(context, pluginListBean, tag);

        // One receiver is created per task here; doDownload registers it only after an enqueue
        // succeeds.
        this.downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // 进行下载状态判断
                checkDownloadStatus();
            }
        };
    }

    /**
     * 下载状态判断
     */
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        // Because the query filters by the stored id, a broadcast caused by any other download
        // only re-reads this task's own row.
        Cursor cursor = downloadManager.query(query);
        // When no row exists for the id there is nothing to act on, and only the cursor is closed.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(StringCipher.decryptText("")));
            // Only the failed and successful states end the download; every other status falls to
            // the default branch and waits for the next broadcast.
            switch (status) {
                //下载失败
                case DownloadManager.STATUS_FAILED:
                    LogUtils.logw(StringCipher.decryptText(""), StringCipher.decryptText(""));
                    // Each branch closes the cursor itself before it reports anything.
                    cursor.close();
                    notifyFailure(StringCipher.decryptText(""));
                    // Listening stops here because this download has reached an end state.
                    if ( context != null && downloadReceiver != null ) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                    break;
                //下载成功
                case DownloadManager.STATUS_SUCCESSFUL:
                    cursor.close();
                    // unregistered first: a retry registers the receiver again for its own download
                    if ( context != null && downloadReceiver != null ) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                    completeOrRetry();
                    break;
                default:
                    cursor.close();
                    break;
            }
        } else {
            cursor.close();
        }
    }

    @Override
    void doDownload(String url, String localPath) {
        logInfo(StringCipher.decryptText("") + url + StringCipher.decryptText("") + localPath);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The request avoids roaming and is kept out of both the notification area and the
        // downloads UI.
        request.setAllowedOverRoaming(false);
        //不在通知栏中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setTitle(title);
        request.setDescription(description);
        request.setVisibleInDownloadsUi(false);

        // The destination is a file URI built from localPath, so the download is written to
        // exactly that path.
        File file = new File(localPath);
        logInfo(StringCipher.decryptText("") + file.getAbsolutePath());
        // 指定下载路径和下载文件名
        request.setDestinationUri(Uri.fromFile(file));

        // Stays false unless enqueue succeeds, so a failed or impossible enqueue never registers
        // the receiver.
        boolean isRegister = false;
        //获取下载管理器
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringCipher.decryptText(""));
        }

        if (downloadManager != null) {
            try {
                //将下载请求加入下载队列
                downloadId = downloadManager.enqueue(request);
                isRegister = true;
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from enqueue becomes a failure carrying its message; nothing is
                // retried here.
                notifyFailure(e.getMessage());
            }
        } else {
            // No DownloadManager service could be obtained, so failure is reported without
            // enqueuing.
            notifyFailure(StringCipher.decryptText(""));
        }
        if (isRegister) {
            //注册广播接收者，监听下载状态
            context.registerReceiver(downloadReceiver, new IntentFilter(StringCipher.decryptText("")));
        }

    }

    @Override
    protected String getUrl() {
        // Returns the base URL with every occurrence of one fixed text replaced by another,
        // because String.replace changes all matches.
        return super.getUrl().replace(StringCipher.decryptText(""), StringCipher.decryptText(""));
    }

}
