/*
 * Factory whose create returns a new PluginDownloadTask2 for the given context, plugin entry and
 * target path on each call.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

/**
 * 插件下载任务：用 FileDownloader 下载到 path
 */
final class PluginTaskFactory {
    private PluginTaskFactory() {
    }

    static PluginTask create(Context context, PluginListBean plugin, String path) {
        return new PluginDownloadTask2(context, plugin, path);
    }
}
