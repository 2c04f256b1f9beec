// Stand-in for the maker's ad SDK (not rebuilt): the upload of the SDK's statistics events. The maker's statistics
// server is not here: the events are kept, in order, in this process.
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class StatisticsUploader {
    private static final StatisticsUploader INSTANCE = new StatisticsUploader();
    private final List<JSONObject> events = new ArrayList<>();

    public static StatisticsUploader getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void upload(String eventName, JSONObject payload) {
        events.add(payload);
    }

    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }
}
