// Stand-in for the maker's content SDK statistics (not rebuilt): an event is logged, not uploaded.
package com.obraren.content.network.stat;

import android.util.Log;

public final class ContentStatistics {
    private final String event;
    private Object config;

    private ContentStatistics(String event) {
        this.event = event;
    }

    public static ContentStatistics newRequest(String event) {
        return new ContentStatistics(event);
    }

    public ContentStatistics config(Object config) {
        this.config = config;
        return this;
    }

    public void request23() {
        Log.i("content_stat", event + " " + config);
    }
}
