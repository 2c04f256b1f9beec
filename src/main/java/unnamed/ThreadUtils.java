/*
 * Schedules Runnables on two lazily created handlers: one on the main looper, and one on a single
 * background HandlerThread started on first use and not quit by any method here. Posting methods
 * create their handler on demand, while the remove methods act only after that handler exists.
 * Null runnables are ignored by every method.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.quavafen.template.StringCipher;

/**
 * 线程操作相关的工具类
 */
public class ThreadUtils {

    private static HandlerThread backgroundThread;
    private static Handler backgroundHandler;
    private static Handler mainHandler;

    /**
     * Locks on the class, the same lock runOnMain uses, so concurrent first calls create one main
     * handler.
     */
    private static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    private static void initBackgroundHandler() {
        // The check outside the lock is a fast path. The second check inside the lock stops two
        // threads from each starting a background thread.
        if (backgroundHandler != null) {
            return;
        }
        synchronized (ThreadUtils.class) {
            if (backgroundHandler == null) {
                backgroundThread = new HandlerThread(StringCipher.decryptText(""));
                backgroundThread.start();
                backgroundHandler = new Handler(backgroundThread.getLooper());
            }
        }
    }

    /**
     * 移除Runnable
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        // Before any background post there is no handler, so nothing can be queued and removal is
        // skipped.
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
        }
    }

    public static void removeMainCallbacks(Runnable runnable) {
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    public static void cancelTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Hands the runnable to TaskHandler.handle and touches neither handler.
        TaskHandler.handle(runnable);
    }

    public static void postBackgroundDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        initBackgroundHandler();
        // A delay of 0 queues the task behind those already waiting on the background looper.
        backgroundHandler.postDelayed(runnable, delayMillis);
    }

    public static void runInBackground(Runnable runnable) {
        postBackgroundDelayed(runnable, 0);
    }

    /**
     * execute and runInBackground are the same background post with no delay.
     */
    public static void execute(Runnable runnable) {
        runInBackground(runnable);
    }

    /**
     * 在主线程执行，总是放入主线程的任务队列
     *
     * @param runnable 需要执行的runnable
     */
    public static void runOnMainThread(Runnable runnable) {
        runOnMain(runnable, true);
    }

    /**
     * 在主线程执行，forcePost为false且当前已是主线程时直接执行
     *
     * @param runnable   需要执行的runnable
     * @param forcePost  强制放入主线程的任务队列
     */
    public static void runOnMain(Runnable runnable,boolean forcePost){
        if (runnable == null) {
            return;
        }
        if (mainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // forcePost为false 并且当前已经是主线程
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            runnable.run();
        } else {
            // 放入队列执行
            mainHandler.post(runnable);
        }
    }

    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        initMainHandler();
        // Unlike runOnMain, this always queues, with the delay counted from the call.
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
