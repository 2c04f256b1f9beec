// Stand-in for the maker's ad SDK (not rebuilt): the wake-up function (was the app woken by another app, through
// Umeng or Mob).
package com.obraren.sceneadsdk.base.services.function;

public interface FunctionWakeup {
    boolean isUMeng();

    boolean isMob();

    void registerWakeupListener();

    void setEnable(boolean enable);

    interface Listener {
        void onWakeup();

        void wakeupOther();
    }
}
