/*
 * Uploads coordinate statistics events tagged with the current position and task count. It
 * remembers each recorded type/name/id key so that resolveFlag can report a repeat.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 点位统计：事件带上当前点位（第几个、共几个任务）上报；已上报过的事件返回标记 1
 */
final class CoordinateStatistics implements ReportListener {
    /**
     * Flag returned for an already-recorded key; 0 means not seen.
     */
    static final int FLAG = 1;
    /**
     * Concurrent set, so events recorded from several threads do not corrupt it.
     */
    private final Set<String> reported = ConcurrentHashMap.newKeySet();
    /**
     * Volatile so that upload on any thread sees the latest applyPayload values.
     */
    private volatile int position;
    private volatile int taskNum;

    void applyPayload(int position, int taskNum) {
        this.position = position;
        this.taskNum = taskNum;
    }

    @Override
    public int resolveFlag(String type, String name, String channel, boolean cacheStatEvent, boolean debugFlag) {
        // The key is built with channel where recording uses maxId. After recordEvent("show", "a",
        // "7", ...), resolveFlag("show", "a", "7", ...) returns 1.
        return reported.contains(type + "/" + name + "/" + channel) ? FLAG : 0;
    }

    @Override
    public void recordEvent(String type, String name, String maxId, int id, String extra) {
        reported.add(type + "/" + name + "/" + maxId);
        upload(type, name, maxId, extra, id);
    }

    @Override
    public void recordSimpleEvent(String type, String name, String maxId) {
        reported.add(type + "/" + name + "/" + maxId);
        // A simple event is uploaded with id -1 and a null extra. org.json put with null removes
        // the key, so extra is absent from the payload.
        upload(type, name, maxId, null, -1);
    }

    private void upload(String type, String name, String maxId, String extra, int id) {
        try {
            // A JSONException drops the event silently; the key is still marked as recorded.
            JSONObject data = new JSONObject().put("type", type).put("name", name).put("max_id", maxId).put("id", id)
                    .put("extra", extra).put("position", position).put("task_num", taskNum);
            StatisticsUploader.getInstance(SceneAdSdk.getApplication()).upload("coordinate", data);
        } catch (JSONException ignored) {
        }
    }
}
