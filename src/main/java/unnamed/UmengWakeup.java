/*
 * Wakeup listener whose enable flag, on by default, decides whether registerWakeupListener
 * installs it with UMLinkWakeup and what the returned FunctionUm reports.
 */
package unnamed;

import com.obraren.sceneadsdk.base.services.function.FunctionUm;
import com.umeng.umlink.UMLinkWakeup;

/**
 * 友盟拉活：被其他应用通过友盟链接唤起时记录并上报
 */
final class UmengWakeup extends BaseWakeupListener {
    private boolean enable = true;

    @Override
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    void registerWakeupListener() {
        // The flag is read at call time, so setEnable must come before this call to take effect.
        UMLinkWakeup.setListener(enable ? this : null);
    }

    FunctionUm getFunctionUm() {
        // The lambda reads the field on each call, so a later setEnable shows through.
        return () -> enable;
    }

    @Override
    protected String getType() {
        return "umeng";
    }
}
