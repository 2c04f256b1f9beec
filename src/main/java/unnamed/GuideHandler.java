/*
 * Base class for one guide trigger. Subclasses attach to a context and judge the config, and
 * trigger then asks the bridge to show the guide with the time limit still in force.
 */
package unnamed;

import android.content.Context;

/**
 * 一种引导时机：满足条件时让管理者展示引导
 */
abstract class GuideHandler {
    /**
     * getTag runs while this field is initialised, before any subclass constructor has set that
     * subclass's own fields.
     */
    protected final String TAG = getTag();
    private final InsideGuideBridge bridge;

    GuideHandler(InsideGuideBridge bridge) {
        this.bridge = bridge;
    }

    public abstract void onAttach(Context context);

    protected abstract boolean checkPreconditions(GuideConfig config);

    protected abstract String getTag();

    protected void trigger() {
        GuideConfig config = bridge.getConfig();
        if (config != null && !bridge.isDismissed() && checkPreconditions(config)) {
            bridge.showGuide(false);
        }
    }
}
