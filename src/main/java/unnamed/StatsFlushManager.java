/*
 * Lazily creates one process-wide instance that passes every write and flush to a
 * DefaultStatsRecorder. That recorder is built from the context given on the first getInstance
 * call. registerLifecycleCallbacks hooks the application returned by the scene ad service. After
 * that, flush is called each time the count of started activities drops to zero or below.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public final class StatsFlushManager implements JsonEventSink {

    /**
     * This field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile StatsFlushManager instance;

    private final JsonEventSink delegate;

    private StatsFlushManager(Context context) {
        this.delegate = new DefaultStatsRecorder(context);
    }

    /**
     * Once the instance exists, the context argument is ignored, so only the first caller's
     * context ever reaches the recorder.
     */
    public static StatsFlushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsFlushManager.class) {
                if (instance == null) {
                    instance = new StatsFlushManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void write(String tag, JSONObject data) {
        delegate.write(tag, data);
    }

    /**
     * Each call registers a separate callback with its own counter. Calling this twice therefore
     * doubles the flushes.
     */
    public void registerLifecycleCallbacks() {
        Application application = ServiceManager.getService(IModuleSceneAdService.class).getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // The counter starts at zero when the callback is registered, so activities already
            // started are not counted. Their stops can push the count below zero, and the <= 0
            // check still treats that as a flush trigger.
            private int startedCount = 0;
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                // Flush once no activity is started any more
                if (startedCount <= 0) {
                    flush();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
    

    @Override
    public void flush() {
        delegate.flush();
    }
}
