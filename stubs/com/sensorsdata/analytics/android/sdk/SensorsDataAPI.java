// Stand-in for Sensors Analytics' SensorsDataAPI (the served 6.0.0 lacks sharedInstance(Context, SAConfigOptions),
// enableHeatMap() and enableReactNativeAutoTrack()). Called members only; heat maps, automatic
// events and web-view bridging are not rebuilt. Events get the super properties, pass
// the track callback and the listeners, and wait in a queue that flush() posts as a JSON array to the server URL.
// Before sharedInstance(Context, SAConfigOptions) the shared instance is an empty one that drops everything.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SensorsDataAPI {
    public enum AutoTrackEventType {APP_START, APP_END, APP_VIEW_SCREEN}

    private static final String TAG = "SA.SensorsDataAPI";
    private static volatile SensorsDataAPI instance = new SensorsDataAPI(null);

    private final SAConfigOptions options;
    private final JSONObject superProperties = new JSONObject();
    private final List<SAEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<JSONObject> queue = new ArrayList<>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private SensorsDataTrackEventCallBack callBack;
    private String distinctId = "";
    private boolean installTracked;

    private SensorsDataAPI(SAConfigOptions options) {
        this.options = options;
    }

    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context, SAConfigOptions options) {
        // Each call replaces the shared instance with a new one, which drops its queue, super
        // properties and listeners; Sensors Analytics keeps the instance it made first.
        instance = new SensorsDataAPI(options);
        return instance;
    }

    private boolean disabled() {
        return options == null;
    }

    public void identify(String id) {
        if (disabled()) return;
        // Here a null id becomes an empty distinct id, while Sensors Analytics rejects an invalid
        // id and keeps the old one.
        distinctId = id == null ? "" : id;
        for (SAEventListener listener : listeners) listener.identify();
    }

    public void enableDataCollect() {
        if (disabled()) return;
        options.dataCollect = true;
    }

    /** Automatic start, end and page events are not rebuilt. */
    public void enableAutoTrack(List<AutoTrackEventType> types) {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void enableReactNativeAutoTrack() {
    }

    public void enableHeatMap() {
    }

    public void showUpX5WebView(Object webView, boolean enableVerify) {
    }

    public void enableLog(boolean enable) {
        if (disabled()) return;
        options.log = enable;
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        this.callBack = callBack;
    }

    public void addEventListener(SAEventListener listener) {
        if (disabled()) return;
        listeners.add(listener);
    }

    public void registerSuperProperties(JSONObject properties) {
        if (disabled() || properties == null) return;
        try {
            merge(superProperties, properties);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    public void profileSetOnce(JSONObject properties) {
        if (disabled()) return;
        try {
            JSONObject record = new JSONObject();
            record.put("type", "profile_set_once");
            record.put("distinct_id", distinctId);
            record.put("properties", properties);
            enqueue(record);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    public void trackInstallation(String eventName) {
        if (disabled() || installTracked) return;
        // This flag lives only in this instance, so each new instance or process tracks the
        // installation again; Sensors Analytics keeps the flag across launches.
        installTracked = true;
        track(eventName, new JSONObject());
    }

    public void track(String eventName, JSONObject properties) {
        if (disabled() || eventName == null) return;
        try {
            JSONObject all = new JSONObject();
            merge(all, superProperties);
            if (properties != null) merge(all, properties);
            if (callBack != null && !callBack.onTrackEvent(eventName, all)) return;
            JSONObject event = new JSONObject();
            event.put("type", "track");
            event.put("event", eventName);
            event.put("distinct_id", distinctId);
            event.put("time", System.currentTimeMillis());
            event.put("properties", all);
            if (options.log) Log.i(TAG, event.toString());
            for (SAEventListener listener : listeners) listener.trackEvent(event);
            enqueue(event);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    /** Posts the queued events, if data collection is on; they stay queued when the post fails. */
    public void flush() {
        if (disabled() || !options.dataCollect) return;
        sender.execute(() -> {
            JSONArray batch;
            synchronized (queue) {
                if (queue.isEmpty()) return;
                batch = new JSONArray(queue);
            }
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(options.serverUrl)
                    .post(RequestBody.create(MediaType.get("application/json"), batch.toString())).build()).execute()) {
                if (response.isSuccessful()) {
                    synchronized (queue) {
                        queue.subList(0, batch.length()).clear();
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, "flush failed: " + e);
            }
        });
    }

    private void enqueue(JSONObject record) {
        synchronized (queue) {
            queue.add(record);
        }
    }

    private static void merge(JSONObject into, JSONObject from) throws Exception {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
    }
}
