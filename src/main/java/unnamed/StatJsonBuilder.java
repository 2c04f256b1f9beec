/*
 * Builds the upload body for a batch of statistics events: a "list" array with one object per Stat
 * and an "elapsed" value.
 */
package unnamed;

import android.os.SystemClock;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 一批统计事件的上报内容
 */
final class StatJsonBuilder {
    private StatJsonBuilder() {
    }

    static JSONObject buildJson(List<Stat> stats, long startTimeMillis) {
        try {
            JSONArray list = new JSONArray();
            for (Stat stat : stats) {
                // Each entry carries the event name, its time and its properties.
                list.put(new JSONObject().put("event", stat.getEventName()).put("time", stat.getTime())
                        .put("properties", stat.getProperties()));
            }
            // startTimeMillis is subtracted from SystemClock.elapsedRealtime(), so it must come
            // from that same clock for "elapsed" to be a duration.
            return new JSONObject().put("list", list).put("elapsed", SystemClock.elapsedRealtime() - startTimeMillis);
        } catch (JSONException e) {
            // A JSON error makes the whole batch return null, so callers must handle null.
            return null;
        }
    }
}
