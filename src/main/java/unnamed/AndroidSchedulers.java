/*
 * Supplies RxJava schedulers that run work on an Android Looper through a Handler. There is one
 * scheduler for the main thread, created on first use, and a new one for any looper passed in. The
 * main-thread scheduler goes through the RxAndroidPlugins hooks both when it is created and each
 * time mainThread() returns it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
        throw new AssertionError("No instances.");
    }

    /**
     * Created through the plugin hook, which may replace the default. The Callable delays touching
     * MainThreadHolder until the hook calls it.
     */
    private static final Scheduler mainScheduler =
            RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
                @Override public Scheduler call() throws Exception {
                    return MainThreadHolder.scheduler;
                }
            });

    public static Scheduler from(Looper looper) {
        return fromLooperAsync(looper, false);
    }

    /**
     * Lint is silenced because setAsynchronous may be called below the level it is declared for.
     * The probe below guards that call.
     */
    @SuppressLint("NewApi")
    public static Scheduler fromLooperAsync(Looper looper, boolean async) {
        Objects.requireNonNull(looper, "looper == null");
        int sdkInt = Build.VERSION.SDK_INT;
        // Below JELLY_BEAN async messages are not used at all, so the flag is forced off.
        if (sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            async = false;
        } else if (async && sdkInt < Build.VERSION_CODES.LOLLIPOP_MR1) {
            // From JELLY_BEAN up to, but not including, LOLLIPOP_MR1, setAsynchronous may be
            // absent at runtime. A pooled Message probes for it, and a NoSuchMethodError turns
            // async off.
            Message message = Message.obtain();
            try {
                message.setAsynchronous(true);
            } catch (NoSuchMethodError e) {
                // Oh well. Just use the non-async constructor then.
                async = false;
            }
            // Returns the probe message to the pool; it is never sent.
            message.recycle();
        }
        return new HandlerScheduler(new Handler(looper), async);
    }

    public static Scheduler mainThread() {
        // Runs the plugin hook on every call, so an override installed later still takes effect.
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

    /**
     * The JVM builds this scheduler only when the class is first used, which happens inside the
     * Callable above, so creation is lazy and thread-safe.
     */
    private static final class MainThreadHolder {
        static final Scheduler scheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
