/*
 * Holds the on-by-default switch; volatile so other threads see changes.
 */
package unnamed;

/**
 * 拉活功能的总开关
 */
final class WakeupController {
    private volatile boolean enable = true;

    void setEnable(boolean enable) {
        this.enable = enable;
    }

    boolean isEnable() {
        return enable;
    }
}
