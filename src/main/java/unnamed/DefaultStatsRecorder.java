/*
 * Buffers statistics events in memory and sends them in batches. write timestamps and queues each
 * event, and flush hands the queue to a StatReporter that posts JSON through StatisticsRequest,
 * only logging success or failure.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计事件先存起来，flush 时作为一批上报
 */
final class DefaultStatsRecorder implements JsonEventSink {
    private final List<Stat> pending = new ArrayList<>();
    private final StatReporter reporter;

    DefaultStatsRecorder(Context context) {
        StatisticsRequest request = new StatisticsRequest(context.getApplicationContext());
        // Send results are only logged, so failed batches are not re-queued.
        reporter = new StatReporter(json -> request.postJson(json,
                response -> LogUtils.logd(null, "stats sent"),
                error -> LogUtils.logw(null, "stats not sent: " + error)));
    }

    @Override
    public synchronized void write(String id, JSONObject event) {
        pending.add(new Stat(id, event, System.currentTimeMillis()));
    }

    @Override
    public void flush() {
        List<Stat> batch;
        // The queue is copied and cleared under the lock, then reported outside it, so write calls
        // are not blocked during a send. A flush with nothing queued still passes an empty list.
        synchronized (this) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        reporter.reportStats(batch);
    }
}
