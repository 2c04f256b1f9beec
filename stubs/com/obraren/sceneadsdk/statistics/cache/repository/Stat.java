// Stand-in for the maker's ad SDK (not rebuilt): one statistics event kept until it is sent.
package com.obraren.sceneadsdk.statistics.cache.repository;

import org.json.JSONObject;

public class Stat {
    private final String eventName;
    private final JSONObject properties;
    private final long time;

    public Stat(String eventName, JSONObject properties, long time) {
        this.eventName = eventName;
        this.properties = properties;
        this.time = time;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getProperties() {
        return properties;
    }

    public long getTime() {
        return time;
    }
}
