package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * Stands in for RxAndroid's HandlerScheduler, which RxAndroid keeps package-private: hands the work on to
 * RxAndroid's own scheduler for the handler's looper.
 */
final class HandlerScheduler extends Scheduler {
    private final Scheduler scheduler;

    HandlerScheduler(Handler handler, boolean async) {
        scheduler = io.reactivex.android.schedulers.AndroidSchedulers.from(handler.getLooper(), async);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return scheduler.scheduleDirect(run, delay, unit);
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
