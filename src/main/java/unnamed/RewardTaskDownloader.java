package unnamed;

import android.text.TextUtils;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadTask;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The downloader of one channel's reward tasks (ProviderFactory): it downloads each new task of the manager's list
 * through DownloadHelper (a task's id is its download address) and tells its host the states by package name.
 */
class RewardTaskDownloader extends Attachable implements TaskListObserver {
    private final String channel;
    private final Set<String> started = new HashSet<>();

    RewardTaskDownloader(String channel) {
        this.channel = channel;
    }

    @Override
    void onAttach() {
        RewardDownloadManager.getInstance().addObserver(this);
    }

    @Override
    void onDetach() {
        RewardDownloadManager.getInstance().removeObserver(this);
    }

    @Override
    public void onTasksChanged(List<RewardDownloadTask> tasks) {
        for (RewardDownloadTask task : tasks) {
            String packageName = task.getPackageName();
            if (TextUtils.equals(channel, task.getDownloaderKey()) && started.add(task.getTaskId())) {
                parent.onDownloadStarted(packageName);
                DownloadHelper.getInstance(SceneAdSdk.getApplication()).downloadWithListener(task.getTaskId(), packageName, done -> {
                    if (done.getStatus() == FileDownloadStatus.completed) {
                        parent.onDownloadFinished(packageName);
                    } else if (done.getStatus() == FileDownloadStatus.error) {
                        parent.onDownloadFailed(packageName);
                    }
                });
            }
        }
    }
}
