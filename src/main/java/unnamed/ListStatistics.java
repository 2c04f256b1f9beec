/*
 * Report listener that keeps the latest list payload, a position and a copy of the top app names,
 * and attaches both to every event it uploads under "list". resolveFlag marks an event with FLAG
 * when its name is among those apps. applyPayload replaces the volatile list instead of changing
 * it in place, so a reader on another thread always sees a whole list, old or new.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表统计：事件带上当前列表（位置与排在前面的应用）上报；事件出现在列表里时返回标记 2
 */
final class ListStatistics implements ReportListener {
    static final int FLAG = 2;
    private volatile int index;
    private volatile List<String> topApps = new ArrayList<>();

    void applyPayload(int index, List<String> topApps) {
        this.index = index;
        // Copies the caller's list so that later changes to it cannot leak in; null becomes an
        // empty list.
        this.topApps = topApps == null ? new ArrayList<>() : new ArrayList<>(topApps);
    }

    @Override
    public int resolveFlag(String type, String name, String channel, boolean cacheStatEvent, boolean debugFlag) {
        return topApps.contains(name) ? FLAG : 0;
    }

    @Override
    public void recordEvent(String type, String name, String maxId, int id, String extra) {
        upload(type, name, maxId, extra);
    }

    @Override
    public void recordSimpleEvent(String type, String name, String maxId) {
        upload(type, name, maxId, null);
    }

    private void upload(String type, String name, String maxId, String extra) {
        try {
            JSONObject data = new JSONObject().put("type", type).put("name", name).put("max_id", maxId)
                    .put("extra", extra).put("index", index).put("top_apps", new JSONArray(topApps));
            StatisticsUploader.getInstance(SceneAdSdk.getApplication()).upload("list", data);
        } catch (JSONException ignored) {
        }
    }
}
