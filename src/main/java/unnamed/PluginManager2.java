/*
 * Singleton that fetches the plugin list for a scene, downloads every listed plugin in parallel,
 * then reports the results and prunes the download directory. init runs only in the main process:
 * it reports start events and requests the list. On success, downloadPlugins marks each URL as
 * pending, starts one download per entry, and waits on a latch in a background thread until every
 * download has called back. onPluginsPrepared then sets downloadFinished, passes unlisted plugin
 * files (or every file, when none were prepared) to AdCacheCleaner, reports the configuration once
 * and posts the caller's callback to the main thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.net.RequestCallbackUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件管理工具类
 */
public class PluginManager2 {

    /**
     * volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile PluginManager2 instance;

    private HostCommerceRequest pluginRequester;
    /**
     * Keyed by plugin URL; true means the download succeeded, false means pending or failed. It is
     * synchronized because download callbacks write to it.
     */
    private Map<String,Boolean> pluginStates;
    private boolean downloadFinished;
    private boolean initialized;
    private Context context;
    private int sceneId;

    private PluginManager2(Context context) {
        pluginRequester = new HostCommerceRequest(context.getApplicationContext());
        pluginStates = Collections.synchronizedMap(new HashMap<>());
        this.context = context;
        downloadFinished = false;
        initialized = false;
    }

    /**
     * Passes every file in the plugin download directory to AdCacheCleaner.onFileWritten; it runs
     * only when no plugin path was prepared.
     */
    private void clearPluginDirectory() {
        String pluginDirPath = PluginManager.getPluginDownloadDir(pluginRequester.getContext());
        File rootDir = new File(pluginDirPath);
        if (rootDir.exists() && rootDir.isDirectory()) {
            File[] files = rootDir.listFiles();
            for (File file : files) {
                AdCacheCleaner.getInstance().onFileWritten(file);
            }
        }
    }

    /**
     * Takes the parent directory of the first path as the plugin directory, assuming all prepared
     * paths share it.
     */
    private void deleteStaleFiles(final List<String> downloadPaths) {
        if (downloadPaths == null || downloadPaths.size() <= 0) {
            return;
        }
        File loadedFile = new File(downloadPaths.get(0));
        File rootDir = loadedFile.getParentFile();

        if (rootDir.exists() && rootDir.isDirectory()) {
            // 找过时的文件(未出现在配置列表中的文件)
            File[] waitDeleteFiles = rootDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    String filePath = file.getAbsolutePath();
                    // A file counts as a plugin by one of two suffixes. Only plugin files absent
                    // from downloadPaths, compared case-insensitively, are selected.
                    boolean isPlugin = filePath.endsWith(StringCipher.decryptText(""))
                            || filePath.endsWith(StringCipher.decryptText(""));

                    boolean isExist = false;
                    for (String configPath : downloadPaths) {
                        if (filePath.equalsIgnoreCase(configPath)) {
                            isExist = true;
                            break;
                        }
                    }

                    if (!isExist && isPlugin) {
                        LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + filePath);
                    }

                    return isPlugin && !isExist;
                }
            });

            if (waitDeleteFiles != null && waitDeleteFiles.length > 0) {
                for (File file : waitDeleteFiles) {
                    AdCacheCleaner.getInstance().onFileWritten(file);
                }
            }
        }
    }

    /**
     * The context of the first call builds the instance; contexts passed to later calls are
     * ignored.
     */
    public static PluginManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginManager2.class) {
                if (instance == null) {
                    instance = new PluginManager2(context);
                }
            }
        }
        return instance;
    }

    /**
     * 是否为主进程
     */
    private boolean isMainProcess(Context context) {
        // The main process is the one whose name, as returned by DeviceUtils, equals the package
        // name.
        String processName = DeviceUtils.getCurrentPackageName(context);
        String pkgName = context.getPackageName();
        return TextUtils.equals(processName, pkgName);
    }

    /**
     * 实现初始化
     * @param context {@link Context}对象
     * @param sceneId 场景ID
     * @param callback {@link Runnable}对象
     */
    public void init(final Context context, int sceneId, final Runnable callback) {
        // sceneId is stored before the process check so that onPluginsReady can report it. In any
        // other process nothing more happens and the callback never runs.
        this.sceneId = sceneId;
        if (!isMainProcess(context)) {
            return;
        }

        StatisticsReporter.reportStart(context);
        StatisticsReporter.reportClick(context);

        // 获取插件列表，
        requestPluginList(sceneId, new NetCallback<List<PluginListBean>>() {
            @Override
            public void onSuccess(List<PluginListBean> list) {
                downloadPlugins(context, list, callback);
            }

            @Override
            public void onFail(String msg) {
                // A failed list request is only logged: the callback is not run and initialized
                // stays false.
                LogUtils.loge(StringCipher.decryptText(""), StringCipher.decryptText("") + msg);
            }
        });
    }

    /**
     * 请求插件列表
     */
    public void requestPluginList(int sceneId, final NetCallback<List<PluginListBean>> listener) {
        pluginRequester.requestData(sceneId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // 响应为空时返回空列表
                if (response == null) {
                    // A null response counts as success with an empty list, which sends
                    // downloadPlugins down the no-plugin path.
                    RequestCallbackUtils.notifySuccess(listener, new ArrayList<PluginListBean>());
                    return;
                }

                try {
                    // 触发获取成功回调
                    List<PluginListBean> list = JSON.parseArray(response.getString(StringCipher.decryptText("")), PluginListBean.class);
                    RequestCallbackUtils.notifySuccess(listener, list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    RequestCallbackUtils.notifyFail(listener, e.getMessage());
                }
            }
        },new Response.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError error) {
                RequestCallbackUtils.notifyFail(listener, error.getMessage());
            }
        });
    }

    /**
     * 是否下载完成
     */
    public boolean isDownloadFinished() {
        return downloadFinished;
    }



    /**
     * 是否初始化完成
     */
    public boolean isInitialized() {
        return initialized;
    }
    
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * 下载插件
     * @param context {@link Context}对象
     * @param list     获取的插件列表
     * @param callback {@link Runnable}回调
     */
    private void downloadPlugins(final Context context, List<PluginListBean> list, final Runnable callback) {

        // Every URL starts as false, so getPluginStates shows an entry as failed until its success
        // callback runs.
        markPluginsPending(list);

        final StringBuilder urls = new StringBuilder();
        StatisticsReporter.reportPluginUrls(context, list);
        if (list != null && list.size() > 0) {
            StatisticsReporter.reportPluginFailures(context, list);

            final List<String> pluginPaths = Collections.synchronizedList(new ArrayList<>());

            final List<String> failURLs = Collections.synchronizedList(new ArrayList<>());

            // The count equals the list size, so each download must call exactly one of onSuccess
            // or onFailure before the waiting thread can go on.
            final CountDownLatch downloadLatch = new CountDownLatch(list.size());

            final AtomicInteger failCount = new AtomicInteger(0);

            // Starts true and keeps only the downloaded flag of the last success callback; it
            // stays true if every download fails.
            final AtomicBoolean isDownload = new AtomicBoolean(true);

            for (final PluginListBean bean : list) {
                urls.append(bean.getUrl()).append("\r\n");
                PluginManager.DownloadCallback downloadCallback = new PluginManager.DownloadCallback() {
                    @Override
                    public void onSuccess(String pluginId, String filePath, boolean downloaded) {
                        isDownload.set(downloaded);
                        pluginPaths.add(filePath);
                        pluginStates.put(bean.getUrl(), true);
                        downloadLatch.countDown();
                        File file = new File(filePath);
                        // Records the plugin id under the downloaded file's name.
                        PluginCache.getInstance(context).put(file.getName(), pluginId);
                    }

                    @Override
                    public void onFailure(String message) {
                        LogUtils.logw(StringCipher.decryptText(""), StringCipher.decryptText("") + message);
                        failCount.incrementAndGet();
                        failURLs.add(bean.getUrl());
                        pluginStates.put(bean.getUrl(), false);
                        downloadLatch.countDown();
                        StatisticsReporter.reportEvent(context, message);
                    }
                };
                PluginManager.downloadPlugin(context, bean, downloadCallback);
            }

            // 同步下载完所有插件
            ThreadUtils.execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        // An interrupt ends the wait early, and preparation continues with
                        // whatever results have arrived.
                        downloadLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + pluginPaths.size() + StringCipher.decryptText("") + failCount.get() + StringCipher.decryptText(""));
                    onPluginsPrepared(pluginPaths, failURLs, isDownload.get(), callback);
                }
            });
        } else {
            // A null or empty list is prepared at once on the calling thread with no paths, which
            // clears the directory.
            onPluginsPrepared(null, null, false, callback);
        }
        // Each URL is followed by CRLF. The log is written once the downloads have started, not
        // when they finish.
        String urlStr = urls.toString();
        if (TextUtils.isEmpty(urlStr)) {
            urlStr = StringCipher.decryptText("");
        }
        LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + urlStr);
    }

    /**
     * 标记插件待处理
     */
    private void markPluginsPending(List<PluginListBean> list) {
        if (list != null && list.size() > 0) {
            for(PluginListBean bean : list) {
                pluginStates.put(bean.getUrl(), false);
            }
        }
    }

    /**
     * 下载完成后的处理
     */
    private void onPluginsPrepared(List<String> pluginList, List<String> failedUrls, boolean isDownload, final Runnable callback) {
        StatisticsReporter.reportPair(context, pluginList, failedUrls);
        if (pluginList != null && pluginList.size() > 0) {
            StatisticsReporter.reportDeniedPermissions(context, pluginList, isDownload);
        }
        // Set even when every download failed.
        downloadFinished = true;
        // With at least one prepared path, only stale plugin files are pruned; otherwise every
        // file in the directory goes to the cleaner.
        if (pluginList != null && pluginList.size() != 0) {
            deleteStaleFiles(pluginList);
        } else {
            clearPluginDirectory();
        }
        // The guard means the configuration is reported only on the first preparation;
        // onPluginsReady then sets the same flag again.
        if(!initialized) {
            initialized = true;
            onPluginsReady();
        }
        // 触发初始化回调
        if(callback != null) {
            // The callback always runs on the main thread, whichever thread prepared the plugins.
            ThreadUtils.runOnMainThread(callback);
        }
    }

    /**
     * 上报插件配置并标记初始化完成
     */
    private void onPluginsReady() {
        StatisticsReporter.reportConfig(context, sceneId, getPluginStates());
        setInitialized(true);
    }

    /**
     * 获取插件列表状态
     */
    public Map<String, Boolean> getPluginStates() {
        // Returns the live synchronized map, not a copy, so iterating it requires synchronizing on
        // the map.
        return pluginStates;
    }
}
