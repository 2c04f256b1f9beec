/* Stand-in for AMap's internal thread pool com.amap.api.col.3sl.w2 (AMap is not served). */
package com.amap.api.col._3sl;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class w2 {
    private static w2 instance;
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread thread = new Thread(r, "amap-task");
                thread.setDaemon(true);
                return thread;
            });

    public static synchronized w2 a() {
        if (instance == null) {
            instance = new w2();
        }
        return instance;
    }

    /** Runs the task on the pool. */
    public void b(r9 task) {
        executor.execute(task);
    }

    /** Drops the task if it has not started yet. */
    public static void d(r9 task) {
        a().executor.remove(task);
    }
}
