/*
 * Implements FunctionWakeup by delegating to one UmengWakeup instance, except isMob, which asks
 * MobAppActiveListener. setEnable updates the WakeupController first and then the UmengWakeup.
 */
package unnamed;

import com.obraren.sceneadsdk.base.services.function.FunctionUm;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.keeplive.MobAppActiveListener;

public final class WakeupFunctionImpl extends BaseWakeupListener implements FunctionWakeup {

    private final UmengWakeup umengWakeup = new UmengWakeup();

    private final WakeupController enableController = new WakeupController();

    @Override
    public boolean isUMeng() {
        return umengWakeup.isWakeup();
    }

    @Override
    public boolean isMob() {
        return MobAppActiveListener.isActiveByMob();
    }

    @Override
    protected String getType() {
        // The type is null, so callers of getType must handle null.
        return null;
    }

    @Override
    public void registerWakeupListener() {
        umengWakeup.registerWakeupListener();
    }

    @Override
    public void setEnable(boolean enable) {
        enableController.setEnable(enable);
        umengWakeup.setEnable(enable);
    }

    public FunctionUm getUmengFunction() {
        return umengWakeup.getFunctionUm();
    }

}
