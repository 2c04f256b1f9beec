/*
 * Builds inside-guide statistics events on one shared instance. setEvent starts a fresh JSON
 * object holding the event name, the other setters add keys to it and return this for chaining,
 * and send uploads the current object under "inside_guide".
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内部引导的统计事件
 */
final class GuideStatsLogger {
    private static final GuideStatsLogger INSTANCE = new GuideStatsLogger();
    private JSONObject event = new JSONObject();

    static GuideStatsLogger getInstance() {
        return INSTANCE;
    }

    synchronized GuideStatsLogger setEvent(String name) {
        event = new JSONObject();
        return put("event", name);
    }

    synchronized GuideStatsLogger setDuration(int seconds) {
        return put("duration", seconds);
    }

    synchronized GuideStatsLogger setPackageName(String packageName) {
        return put("package_name", packageName);
    }

    synchronized GuideStatsLogger setType(String type) {
        return put("type", type);
    }

    private GuideStatsLogger put(String key, Object value) {
        // A JSON error leaves that key out, and the chain carries on.
        try {
            event.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    synchronized void send() {
        StatisticsUploader.getInstance(SceneAdSdk.getApplication()).upload("inside_guide", event);
    }
}
