/*
 * Sends a batch of Stat records as one JSON object to a JsonCallback. The start time taken from
 * elapsedRealtime at construction goes to StatJsonBuilder with every batch.
 */
package unnamed;

import android.os.SystemClock;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatReporter {
    private final JsonCallback callback;
    private final long startTimeMillis;

    StatReporter(JsonCallback jsonResult) {
        callback = jsonResult;
        startTimeMillis = SystemClock.elapsedRealtime();
    }

    void reportStats(List<Stat> stats) {
        // A null or empty batch, like a null JSON result below, ends without calling the callback.
        if (stats == null || stats.isEmpty()) {
            return; // no need to report
        }
        JSONObject statsObj = StatJsonBuilder.buildJson(stats, startTimeMillis);
        if (statsObj == null) {
            return;
        }
        callback.onResult(statsObj);
    }
}
