/*
 * Downloads a plugin file to a fixed path, checks it against the expected MD5 and reports success
 * or failure to a StringCallback. Subclasses supply doDownload; completeOrRetry checks the file
 * and either reports the result or starts another attempt. startDownload raises retryCount before
 * each attempt, and canRetry compares that count with MAX_RETRIES.
 */
package unnamed;

import android.content.Context;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

public abstract class PluginDownloadTask implements PluginTask {
    private static final String logTag = StringCipher.decryptText("");
    /**
     * With the check retryCount <= MAX_RETRIES, up to four attempts run: after attempts 1 to 3 the
     * count is 1 to 3 and a retry is allowed, after attempt 4 it is 4 and failure is reported.
     */
    static final int MAX_RETRIES = 3;


    private PluginListBean pluginBean;
    private String filePath;
    protected Context context;
    private StringCallback listener;
    private int retryCount;

    PluginDownloadTask(Context context, PluginListBean plugin, String filePath) {
        this.filePath = filePath;
        this.pluginBean = plugin;
        this.context = context;
        this.retryCount = 0;
    }

    @Override
    public void startDownload() {
        // The count rises before each attempt, so it is 1 while the first download runs.
        this.retryCount += 1;
        this.doDownload(this.getUrl(), this.filePath);
    }

    @Override
    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    protected boolean canRetry() {
        return this.retryCount <= MAX_RETRIES;
    }

    /**
     * A missing or unreadable file is invalid without hashing; otherwise PluginManager's MD5 is
     * compared, ignoring case, with the plugin's expected MD5.
     */
    boolean isFileValid() {
        File file = new File(this.filePath);
        if (file.exists() && file.canRead()) {
            String calculatedMd5Str = PluginManager.computeMd5(file);
            return this.getMd5().equalsIgnoreCase(calculatedMd5Str);
        }
        return false;
    }

    void deleteFile() {
        File file = new File(this.filePath);
        // The delete result is ignored, and a file that cannot be written is left in place.
        if (file.exists() && file.canWrite()) {
            file.delete();
        }
    }

    protected int getRetryCount() {
        return retryCount;
    }

    String getMd5() {
        return this.pluginBean.getMd5();
    }

    String getPluginId() {
        return this.pluginBean.getId();
    }

    protected String getUrl() {
        return this.pluginBean.getUrl();
    }

    void logInfo(String msg) {
        LogUtils.logi(StringCipher.decryptText(""), msg);
    }

    void logWarning(String msg) {
        LogUtils.logw(StringCipher.decryptText(""), msg);
    }

    void notifyFailure(String error) {
        logWarning(StringCipher.decryptText("") + this.getUrl());
        // Logs the URL, then passes the error to the listener if one is set.
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    // Checks the downloaded file; an invalid file is deleted and downloaded again while attempts remain.
    void completeOrRetry() {
        // canRetry is read before the check, using the number of attempts made so far.
        boolean isRetry = this.canRetry();
        boolean needRetry = false;
        boolean valid = this.isFileValid();
        if (!valid) {
            this.deleteFile();
            if (isRetry) {
                needRetry = true;
                this.retryDownload();
            }
        }
        // When a retry was started nothing is reported yet, since the next completion decides.
        // Otherwise a valid file reports success with the plugin id and path, and an invalid one,
        // already deleted, reports failure.
        if (!needRetry) {
            if (valid) {
                if (listener != null) {
                    this.listener.onSuccess(this.getPluginId(), this.filePath);
                }
            } else {
                this.notifyFailure(StringCipher.decryptText(""));
            }

        }
    }

    protected void retryDownload() {
        this.startDownload();
    }

    abstract void doDownload(String url, String targetPath);
}
