// Stand-in for the maker's ad SDK (not rebuilt): the app came to the foreground (what 1) or left it, posted on
// EventBus.
package com.obraren.sceneadsdk.model.event;

public class NotifyChangeForegroundEvent {
    private final int what;

    public NotifyChangeForegroundEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
