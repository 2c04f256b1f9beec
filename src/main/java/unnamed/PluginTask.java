/*
 * Interface for one plugin's download job and its StringCallback listener.
 */
package unnamed;

/**
 * 一个插件的下载任务
 */
public interface PluginTask {
    void startDownload();

    void setListener(StringCallback listener);
}
