// Stand-in for the maker's ad SDK (not rebuilt): a lock-screen event (what), posted on EventBus.
package com.obraren.sceneadsdk.model.event;

public class LSEvent {
    private final int what;

    public LSEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
