/*
 * Downloads a plugin file with FileDownloader and adds a stall watchdog on top. A Handler message
 * is scheduled STALL_TIMEOUT_MS after start and after each progress callback. If no newer callback
 * reschedules it, the message fires notifyFailure. Completion and failure both go through
 * stopStallCheck, which pauses the task, detaches its listener and cancels the timer before the
 * base class continues. notifyFailure retries while canRetry allows it; after that it reports the
 * URL through StatisticsReporter and passes the failure to the base class.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

class PluginDownloadTask2 extends PluginDownloadTask{

    /** 下载任务监测停滞的消息 */
    private static final int MSG_STALL_CHECK = 1;
    /** 下载任务监测停滞的超时时间 */
    private static final long STALL_TIMEOUT_MS = 3000;

    /** 下载任务停滞的Handler */
    private StallHandler stallHandler = new StallHandler();

    /**
     * Assigned in doDownload; stopStallCheck dereferences it, so completion or failure handling
     * requires doDownload to have run first.
     */
    private BaseDownloadTask downloadTask;

    PluginDownloadTask2(Context context, PluginListBean serverPluginBean, String path) {
        super(context, serverPluginBean, path);
    }

    @Override
    void doDownload(String url, String savePath) {
        final File file = new File(savePath);
        final String fileName = file.getName();
        // Progress is reported at most once per second, an existing file is downloaded again, and
        // the library retries up to three times on its own before error is called.
        downloadTask = FileDownloader.getImpl().create(url)
                .setPath(savePath)
                .setTag(file.getName())
                .setCallbackProgressMinInterval(1000)
                .setForceReDownload(true)
                .setAutoRetryTimes(3)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                        stallHandler.resetStallTimer();
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        LogUtils.logi(StringCipher.decryptText(""), fileName + StringCipher.decryptText(""));
                        completeOrRetry();
                    }

                    // Library-internal retries do not reset the stall timer; only start and
                    // progress callbacks do.
                    @Override
                    protected void retry(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {
                        super.retry(task, e, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);

                        // Reached after the library's own retries are used up; this class's retry
                        // counting then takes over.
                        notifyFailure(e.getMessage());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        // Integer division by 1000 is used only for the log; for example,
                        // 2,499,999 bytes logs as 2499.
                        int soFar = soFarBytes / 1000;
                        int total = totalBytes / 1000;
                        LogUtils.logi(StringCipher.decryptText(""), fileName + StringCipher.decryptText("") + soFar + StringCipher.decryptText("")
                                + total + StringCipher.decryptText(""));
                        // With progress callbacks about one second apart, a download that keeps
                        // moving reschedules the check well before the three-second timeout.
                        stallHandler.resetStallTimer();
                    }
                });
        downloadTask.start();

    }

    @Override
    void notifyFailure(String msg) {
        // Stopping first detaches the old task's listener and cancels the timer, so neither can
        // fire again during the retry or the final failure.
        stopStallCheck();
        if (canRetry()) {
            LogUtils.logw(StringCipher.decryptText(""), StringCipher.decryptText("") + getRetryCount());
            retryDownload();
        } else {
            LogUtils.loge(StringCipher.decryptText(""), StringCipher.decryptText("") + getRetryCount());
            StatisticsReporter.reportError(context, getUrl());
            super.notifyFailure(msg);        }
    }

    @Override
    void completeOrRetry() {
        stopStallCheck();
        super.completeOrRetry();
    }


    /**
     * 处理下载任务卡住的Handler
     */
    private final class StallHandler extends Handler {

        private void resetStallTimer() {
            // Removing before sending keeps at most one stall check pending.
            removeMessages(MSG_STALL_CHECK);
            sendEmptyMessageDelayed(MSG_STALL_CHECK, STALL_TIMEOUT_MS);
        }

        private void cancelStallTimer() {
            removeMessages(MSG_STALL_CHECK);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the handler's Looper thread; a stall is treated like any other failure, so
            // it stops the task and may retry.
            if (msg.what == MSG_STALL_CHECK) {
                logWarning(StringCipher.decryptText(""));
                notifyFailure(StringCipher.decryptText(""));
            }
        }
    }

    private void stopStallCheck() {
            downloadTask.pause();
            downloadTask.setListener(null);
            stallHandler.cancelStallTimer();
    }
}
