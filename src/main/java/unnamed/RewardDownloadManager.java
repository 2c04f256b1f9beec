package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardTask;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理奖励下载任务的状态，并把变化分发给监听者。
 */
public class RewardDownloadManager {

    private static final String LOG_TAG = StringCipher.decryptText("");
    private static volatile RewardDownloadManager instance;
    private Map<String, RewardTask> tasks;
    private Map<String, Attachable> downloaders;
    private List<TaskChangeListener> taskListeners;
    private DownloadStatusListener downloadListener;

    private List<TaskListObserver> observers;
    private Map<String, Integer> retryCounts;

    private RewardDownloadManager() {
        tasks = new HashMap();
        downloaders = new HashMap();
        taskListeners = new LinkedList<>();
        downloadListener = new DownloadStatusListener() {
            @Override
            public void onDownloadFailed(String packageName) {
                updateStatus(packageName, -2);
                if (tasks.get(packageName) != null) {
                    ThreadUtils.runOnMainThread(() -> DebugLog.makeText(SceneAdSdk.getApplication(), StringCipher.decryptText(""), Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onDownloadStarted(String packageName) {
                updateStatus(packageName, -1);
            }

            @Override
            public void onDownloadFinished(String packageName) {
                updateStatus(packageName, 0);
                LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText(""));
                if (tasks.get(packageName) != null) {
                    LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText(""));
                    ThreadUtils.postMainDelayed(() -> {
                        DebugLog.makeText(SceneAdSdk.getApplication(), StringCipher.decryptText(""), Toast.LENGTH_LONG).show();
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
        EventBus.getDefault().register(this);
    }

    private synchronized void showTaskDialog() {
        Activity topActivity = SceneAdSdk.getTopActivity();
        if (topActivity == null) {
            return;
        }
        Collection<RewardTask> collection = getTasks();
        if (collection == null) {
            return;
        }
        for (RewardTask task : collection) {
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

    public void addTaskListener(TaskChangeListener taskListener) {
        if (taskListener != null) {
            synchronized (this) {
                if (!taskListeners.contains(taskListener)) {
                    taskListeners.add(taskListener);
                }
            }
        }
    }

    private void dispatchTasks() {
        List<RewardTask> list = new LinkedList<>(tasks.values());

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

    public RewardTask getTask(String id) {
        return tasks.get(id);
    }

    public Collection<RewardTask> getTasks() {
        synchronized (this) {
            return tasks.values();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }
        if (event.getWhat() == 1) {
            showTaskDialog();
        }
    }

    private void notifyTaskChanged(RewardTask task) {
        for (TaskChangeListener taskListener : taskListeners) {
            taskListener.onTaskChanged(task);
        }
    }

    public void pauseTasksForPackage(String packageName) {
        synchronized (this) {
            for (Map.Entry<String, RewardTask> entry : tasks.entrySet()) {
                RewardTask task = entry.getValue();
                if (task == null) {
                    continue;
                }
                if (TextUtils.equals(task.getPackageName(), packageName)) {
                    updateStatus(entry.getKey(), 1);
                    if (tasks.get(packageName) != null) {
                        ThreadUtils.runOnMainThread(() -> {
                            DebugLog.makeText(SceneAdSdk.getApplication(), StringCipher.decryptText(""), Toast.LENGTH_SHORT).show();
                        });
                    }
                }
            }
        }
    }

    private void updateStatus(String taskId, int status) {
        synchronized (this) {
            RewardTask task = tasks.get(taskId);
            if (task != null) {
                task.setStatus(status);
                ThreadUtils.runOnMainThread(() -> notifyTaskChanged(task));
                trackStatus(task.getAppName(), status);
            }
        }
    }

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
        StatisticsManager.getInstance(SceneAdSdk.getApplication()).trackEvent(StringCipher.decryptText(""), extra);
    }

    /**
     * 添加任务
     */
    public void addTask(RewardTask task) {
        if (task != null) {
            synchronized (this) {
                String downloaderKey = task.getDownloaderKey();
                if (downloaders.get(downloaderKey) == null) {
                    Attachable downloader = ProviderFactory.create(downloaderKey);
                    downloader.attach(downloadListener);
                    downloaders.put(downloaderKey, downloader);
                }
                if (!tasks.containsKey(task.getTaskId())) {
                    tasks.put(task.getTaskId(), task);
                }

                postDispatch();
            }
        }
    }

    /**
     * 移除监听
     */
    public void removeTaskListener(TaskChangeListener taskListener) {
        if (taskListener != null) {
            synchronized (this) {
                taskListeners.remove(taskListener);
            }
        }
    }

    public void removeTask(RewardTask task) {
        if (task != null) {
            removeTaskById(task.getTaskId());
        }
    }

    public void removeTaskById(String taskId) {
        synchronized (this) {
            tasks.remove(taskId);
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

    public void checkTaskId(RewardTask task) {
        if (task == null || TextUtils.isEmpty(task.getTaskId())) {
            return;
        }
    }
}
