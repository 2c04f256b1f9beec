/*
 * Fans ad ECPM work out to a fixed set of six listeners, and stores each listener's string result
 * with DeviceActivateManager under that listener's type. startAll asks every listener to
 * initialize, and loadAll gives every listener the same AdLoader. Both wrap each listener in its
 * own TaskRunner job and build a fresh callback for it.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

public class AdInitializer implements AdHandlerDispatcher {

    /**
     * The JVM initializes this holder class only on the first getInstance call, so the single
     * instance is created lazily and only once, without explicit locking.
     */
    private static class InstanceHolder {
        private static final AdInitializer INSTANCE = new AdInitializer();
    }

    public static AdInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Filled once in the constructor and only read afterwards; its order is the order in which
     * jobs are submitted.
     */
    private final List<AdEcpmListener> handlers = new ArrayList<>();

    private AdInitializer() {
        handlers.add(EcpmTracker.getInstance());
        handlers.add(new EcpmCollector());
        handlers.add(new EcpmReportCallback());
        handlers.add(new AdEcpmReporter());
        handlers.add(new EcpmRecorder());
        handlers.add(new EcpmUploader());
    }

    @Override
    public void startAll() {
        for (AdEcpmListener handler : handlers) {
            TaskRunner.run(() -> initHandler(handler));
        }
    }

    @Override
    public void loadAll(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        for (AdEcpmListener handler : handlers) {
            TaskRunner.run(() -> bindLoader(handler, adLoader));
        }
    }

    private void bindLoader(AdEcpmListener handler, AdLoader adLoader) {
        handler.handleLoader(adLoader, new AdEcpmListener.EcpmCallback() {
            @Override
            public void onResult(String result) {
                DeviceActivateManager.getInstance().record(handler.getType(), result);
            }
        });
    }

    private void initHandler(AdEcpmListener handler) {
        handler.initialize(new AdEcpmListener.EcpmCallback() {
            @Override
            public void onResult(String result) {
                DeviceActivateManager.getInstance().record(handler.getType(), result);
            }
        });
    }
}
