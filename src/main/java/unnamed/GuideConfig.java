/*
 * Holds the inside-guide remote config in package-private fields that are read directly. It also
 * keeps a show count that lives only in this object, so a new instance starts counting from zero.
 */
package unnamed;

import java.util.List;

/**
 * 内部引导的远端配置
 */
final class GuideConfig {
    boolean enabled;
    int delay;
    int intervalSeconds;
    int maxTimes;
    boolean autoShow;
    boolean showNotification;
    boolean showDialog;
    boolean showFloat;
    boolean showLockScreen;
    List<ConfigItem> items;
    /** 引导只对不高于此版本号的应用生效；配置未给出时不限 */
    int versionLimit = Integer.MAX_VALUE;
    boolean installDirectly;
    String source;
    private int shownTimes;

    List<ConfigItem> getItems() {
        return items;
    }

    boolean isEnabled() {
        return enabled;
    }

    /** 还没有达到展示次数上限 */
    boolean isAvailable() {
        // If maxTimes is left at 0, this is false from the start.
        return shownTimes < maxTimes;
    }

    void markShown(String source) {
        shownTimes++;
    }
}
