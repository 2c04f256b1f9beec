/*
 * Process-wide store that records which plugin id each downloaded file name belongs to, kept in
 * the "plugin_cache" preferences. getInstance creates the single instance lazily with
 * double-checked locking.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 已下载插件：文件名 → 插件 id
 */
final class PluginCache {
    /**
     * The field must be volatile for the double-checked locking to publish a fully built instance
     * to other threads.
     */
    private static volatile PluginCache instance;
    private final SharedPreferences prefs;

    private PluginCache(Context context) {
        // The application context is used so the singleton holds on to no activity.
        prefs = context.getApplicationContext().getSharedPreferences("plugin_cache", Context.MODE_PRIVATE);
    }

    static PluginCache getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginCache.class) {
                if (instance == null) {
                    instance = new PluginCache(context);
                }
            }
        }
        return instance;
    }

    void put(String fileName, String pluginId) {
        // Writing the same file name again replaces its id, and apply saves asynchronously.
        prefs.edit().putString(fileName, pluginId).apply();
    }
}
