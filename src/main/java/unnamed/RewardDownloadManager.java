/*
 * Keeps reward download tasks in a map keyed by task id, with one downloader per downloader key,
 * plus lists of task listeners and observers. Every downloader reports through one shared
 * DownloadStatusListener, which finds the task by package name and updates its status. Each status
 * change is tracked as a statistics event and sent to task listeners on the main thread. Changes
 * to the task set send a snapshot list to observers on the main thread, and a foreground event can
 * show a dialog for a failed task, at most twice per package.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadTask;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;
import com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 管理奖励下载任务的状态，并把变化分发给监听者。
 */
public class RewardDownloadManager {

    private static final String LOG_TAG = StringCipher.decryptText("");
    private static volatile RewardDownloadManager instance;
    /**
     * Maps task id to task; when two tasks share an id, the first one added is kept.
     */
    private Map<String, RewardDownloadTask> tasks;
    /**
     * Maps downloader key to its downloader, which is created and attached to downloadListener the
     * first time the key is needed.
     */
    private Map<String, Attachable> downloaders;
    private List<RewardDownloadListener> taskListeners;
    private DownloadStatusListener downloadListener;

    private List<TaskListObserver> observers;
    /**
     * Maps package name to the number of times the task dialog has been shown for it.
     */
    private Map<String, Integer> retryCounts;

    private RewardDownloadManager() {
        tasks = new HashMap();
        downloaders = new HashMap();
        taskListeners = new LinkedList<>();
        // The downloader callbacks set status -2 on failure, -1 on start and 0 on finish;
        // pauseTasksForPackage sets 1.
        downloadListener = new DownloadStatusListener() {
            @Override
            public void onDownloadFailed(String packageName) {
                updateStatus(taskIdOf(packageName), -2);
                // The lookup is repeated so that a toast only appears when some task owns this
                // package.
                if (taskIdOf(packageName) != null) {
                    ThreadUtils.runOnMainThread(() -> DebugLog.showToast(SceneAdSdk.getApplication(), StringCipher.decryptText("")));
                }
            }

            @Override
            public void onDownloadStarted(String packageName) {
                updateStatus(taskIdOf(packageName), -1);
            }

            @Override
            public void onDownloadFinished(String packageName) {
                updateStatus(taskIdOf(packageName), 0);
                LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText(""));
                if (taskIdOf(packageName) != null) {
                    LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText(""));
                    // The finish toast is posted after a 250 ms delay instead of being shown at
                    // once.
                    ThreadUtils.postMainDelayed(() -> {
                        DebugLog.showToast(SceneAdSdk.getApplication(), StringCipher.decryptText(""));
                    }, 250);
                }
            }

            @Override
            public void onDownloadUpdated(String packageName) {

            }
        };
        observers = new LinkedList<>();
        retryCounts = new HashMap<>();

        SceneAdSdk.registerInstallReceiver();
        // The singleton stays registered with EventBus, so handleChangeForeground receives
        // foreground events on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows one dialog for the first failed task (status -2) that has a package name and a dialog
     * count below 2, then stops. For example, counts 0 and 1 each show a dialog and rise to 1 and
     * 2; at 2 that task is skipped and the loop moves on to the next failed task.
     */
    private synchronized void showTaskDialog() {
        Activity topActivity = SceneAdSdk.getTopActivity();
        if (topActivity == null) {
            return;
        }
        Collection<RewardDownloadTask> collection = getTasks();
        if (collection == null) {
            return;
        }
        for (RewardDownloadTask task : collection) {
            if (task.getStatus() == -2 && !TextUtils.isEmpty(task.getPackageName())) {
                Integer counts = retryCounts.get(task.getPackageName());
                if (counts == null) {
                    counts = 0;
                }
                if (counts < 2) {
                    new TaskDialog(topActivity)
                            .show();
                    counts ++;
                    retryCounts.put(task.getPackageName(), counts);
                    break;
                }
            }
        }
    }

    /**
     * Double-checked locking on a volatile field builds the instance once, even when several
     * threads make the first call.
     */
    public static RewardDownloadManager getInstance() {
        if (instance == null) {
            synchronized (RewardDownloadManager.class) {
                if (instance == null) {
                    instance = new RewardDownloadManager();
                }
            }
        }
        return instance;
    }

    public void addTaskListener(RewardDownloadListener taskListener) {
        if (taskListener != null) {
            synchronized (this) {
                if (!taskListeners.contains(taskListener)) {
                    taskListeners.add(taskListener);
                }
            }
        }
    }

    /**
     * Observers get a copy of the task values, so later changes to the map do not alter the list
     * they were given.
     */
    private synchronized void dispatchTasks() {
        List<RewardDownloadTask> list = new LinkedList<>(tasks.values());

        for (TaskListObserver observer : observers) {
            observer.onTasksChanged(list);
        }
    }

    private void postDispatch() {
        ThreadUtils.runOnMainThread(() -> {
            dispatchTasks();
        });
    }

    public void addObserver(TaskListObserver observer) {
        if (observer != null) {
            synchronized (this) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            }
        }
    }

    public RewardDownloadTask getTask(String id) {
        return tasks.get(id);
    }

    /**
     * Returns the HashMap's live values view rather than a copy, so it reflects later additions
     * and removals.
     */
    public Collection<RewardDownloadTask> getTasks() {
        synchronized (this) {
            return tasks.values();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }
        // Only event code 1 triggers the dialog check; other codes are ignored.
        if (event.getWhat() == 1) {
            showTaskDialog();
        }
    }

    private synchronized void notifyTaskChanged(RewardDownloadTask task) {
        for (RewardDownloadListener taskListener : taskListeners) {
            taskListener.onDownloadChanged(task);
        }
    }

    /**
     * Every task whose package matches is set to status 1 and gets its own toast. The nested calls
     * take the same lock, which works because Java monitors are reentrant.
     */
    public void pauseTasksForPackage(String packageName) {
        synchronized (this) {
            for (Map.Entry<String, RewardDownloadTask> entry : tasks.entrySet()) {
                RewardDownloadTask task = entry.getValue();
                if (task == null) {
                    continue;
                }
                if (TextUtils.equals(task.getPackageName(), packageName)) {
                    updateStatus(entry.getKey(), 1);
                    if (taskIdOf(packageName) != null) {
                        ThreadUtils.runOnMainThread(() -> {
                            DebugLog.showToast(SceneAdSdk.getApplication(), StringCipher.decryptText(""));
                        });
                    }
                }
            }
        }
    }

    /**
     * Returns the id of the first task found with this package name, or null; when several tasks
     * match, HashMap iteration order decides which one.
     */
    private String taskIdOf(String packageName) {
        synchronized (this) {
            for (Map.Entry<String, RewardDownloadTask> entry : tasks.entrySet()) {
                if (entry.getValue() != null && TextUtils.equals(entry.getValue().getPackageName(), packageName)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Ids without a task are ignored. The listener callback is posted to the main thread, while
     * the statistics event is sent right away, still under the lock.
     */
    private void updateStatus(String taskId, int status) {
        synchronized (this) {
            RewardDownloadTask task = tasks.get(taskId);
            if (task != null) {
                task.setStatus(status);
                ThreadUtils.runOnMainThread(() -> notifyTaskChanged(task));
                trackStatus(task.getAppName(), status);
            }
        }
    }

    /**
     * Statuses 1, -2 and 2 each pick their own event name, and any other status, including -1 and
     * 0, keeps the default name. The event is uploaded together with the app name as a JSON
     * object.
     */
    private void trackStatus(String appName, int status) {
        Map<String, String> extra = new HashMap<>();
        extra.put(StringCipher.decryptText(""), appName);
        String event = StringCipher.decryptText("");
        switch (status) {
            case 1:
                event = StringCipher.decryptText("");
                break;
            case -2:
                event = StringCipher.decryptText("");
                break;
            case 2:
                event = StringCipher.decryptText("");
                break;
            default:
                break;
        }
        extra.put(StringCipher.decryptText(""), event);
        StatisticsUploader.getInstance(SceneAdSdk.getApplication()).upload(StringCipher.decryptText(""), new JSONObject(extra));
    }

    /**
     * 添加任务
     */
    public void addTask(RewardDownloadTask task) {
        if (task != null) {
            synchronized (this) {
                String downloaderKey = task.getDownloaderKey();
                // A downloader is created only for a key that has none yet, so all tasks with the
                // same key share one downloader and one listener attachment.
                if (downloaders.get(downloaderKey) == null) {
                    Attachable downloader = ProviderFactory.create(downloaderKey);
                    downloader.attach(downloadListener);
                    downloaders.put(downloaderKey, downloader);
                }
                if (!tasks.containsKey(task.getTaskId())) {
                    tasks.put(task.getTaskId(), task);
                }

                // Observers are notified even when the task id was already present and nothing was
                // added.
                postDispatch();
            }
        }
    }

    /**
     * 移除监听
     */
    public void removeTaskListener(RewardDownloadListener taskListener) {
        if (taskListener != null) {
            synchronized (this) {
                taskListeners.remove(taskListener);
            }
        }
    }

    public void removeTask(RewardDownloadTask task) {
        if (task != null) {
            removeTaskById(task.getTaskId());
        }
    }

    public void removeTaskById(String taskId) {
        synchronized (this) {
            tasks.remove(taskId);
            // The dispatch is posted even if no task had this id.
            postDispatch();
        }
    }

    public void removeObserver(TaskListObserver observer) {
        if (observer != null) {
            synchronized (this) {
                observers.remove(observer);
            }
        }
    }

    public void checkTaskId(RewardDownloadTask task) {
        if (task == null || TextUtils.isEmpty(task.getTaskId())) {
            return;
        }
    }
}
