/*
 * Checks AdConfigCache's per-position show counts. A saved count and its creation time must come
 * back on a later load. Stored content that cannot be parsed must instead yield an empty record
 * stamped with the current time, and an event carrying the raw content must reach
 * StatisticsUploader.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader;
import com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdConfigCacheTest {

    @Test
    public void positionShowCountsOfTheDayAreKept() throws InterruptedException {
        AdConfigCache.PositionShowCount counts = AdConfigCache.loadPositionShowCount();
        assertTrue(counts.adPositionCurrentShowCountMap.isEmpty());
        counts.adPositionCurrentShowCountMap.put("pos-1", 3);
        AdConfigCache.savePositionShowCount(counts);

        AdConfigCache.PositionShowCount loaded = AdConfigCache.loadPositionShowCount();
        // The save may complete on another thread, so loading is retried every 20 ms, up to 100
        // times (about two seconds), until the map is no longer empty.
        for (int i = 0; i < 100 && loaded.adPositionCurrentShowCountMap.isEmpty(); i++) {
            Thread.sleep(20);
            loaded = AdConfigCache.loadPositionShowCount();
        }
        assertEquals(Integer.valueOf(3), loaded.adPositionCurrentShowCountMap.get("pos-1"));
        assertEquals(counts.creationTime, loaded.creationTime);
    }

    @Test
    public void anUnreadableStoreIsReportedWithItsContentAndStartsAFreshDay() throws Exception {
        MmkvUtils.getMmkv("").encode("", "{not json");
        long before = System.currentTimeMillis();
        AdConfigCache.PositionShowCount counts = AdConfigCache.loadPositionShowCount();
        // The fresh record's creation time is at least the time taken just before the load, and
        // its map starts empty.
        assertTrue(counts.creationTime >= before && counts.adPositionCurrentShowCountMap.isEmpty());

        List<JSONObject> events = StatisticsUploader.getInstance(RuntimeEnvironment.getApplication()).getEvents();
        JSONObject body = events.get(events.size() - 1);
        assertEquals("{not json", body.getString("content"));
        // The report carries only the raw content, with neither a message nor an adPositionId
        // field; the whole body is printed if the check fails.
        assertTrue(body.toString(), !body.has("message") && !body.has("adPositionId"));
    }
}
