/*
 * Callbacks for one download task's lifecycle: start, progress with percent and speed, pause,
 * cancel and completion.
 */
package unnamed;

/**
 * 一个下载任务（以下载地址为 id）的状态变化
 */
public interface DownloadListener {
    void onStarted(String taskId);

    void onCompleted(String taskId);

    void onProgress(String taskId, int percent, long speed);

    void onPaused(String taskId);

    void onCancelled(String taskId);
}
