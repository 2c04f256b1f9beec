/*
 * Lets a listener receive the reward download task list when it changes.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadTask;

import java.util.List;

/**
 * 奖励下载任务列表变化的观察者
 */
public interface TaskListObserver {
    void onTasksChanged(List<RewardDownloadTask> tasks);
}
