/*
 * Builds JSON event payloads and sends them through SensorsStatistics.track or
 * SensorsDataAPI.sharedInstance().track, logging some of them too. All state is static and shared.
 * lastTrackTimeMillis links trackElapsed and trackEventWithFlag, startTimeMillis from markStart
 * feeds logTiming, and the timers map pairs up calls to toggleTiming. Keys and event names come
 * from StringCipher.decryptText. A JSONException is printed and that event is dropped.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.quavafen.template.StringCipher;
import com.obraren.tool.statistics.SensorsStatistics;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.PrefsUtils;

public class StatisticsTracker {
    /**
     * Time of the last trackElapsed or trackEventWithFlag call; it stays 0 until the first one.
     */
    private static long lastTrackTimeMillis;
    /**
     * Set by markStart. If markStart was never called, logTiming reports the full current epoch
     * time in milliseconds.
     */
    private static long startTimeMillis;

    /**
     * Read once at class load and sent with each toggleTiming result. Static field initializers
     * run before the static block below, so this value is read before that block writes false to
     * preferences.
     */
    private static boolean enabled = PrefsUtils.getBoolean(StringCipher.decryptText(""), true);

    /**
     * Start times of open toggleTiming intervals, keyed by event name.
     */
    private static Map<String, Long> timers = new HashMap<>();

    static {
        // Runs once per process at class load, after enabled has been read.
        PrefsUtils.putBoolean(StringCipher.decryptText(""), false);
    }

    public static void markStart() {
        startTimeMillis = System.currentTimeMillis();
    }


    public static void trackElapsed(String action) {
        JSONObject jo = new JSONObject();
        try {
            // Whole seconds since the previous tracked call, truncated: a last call at 10,000 ms
            // and now 12,500 ms gives 2. On the first call it is forced to 0.
            long interval = (System.currentTimeMillis() - lastTrackTimeMillis) / 1000;
            if (lastTrackTimeMillis <= 0) {
                interval = 0;
            }
            // The timestamp is updated before the payload is built, so a JSON failure still
            // restarts the interval.
            lastTrackTimeMillis = System.currentTimeMillis();
            jo.put(StringCipher.decryptText(""), action);
            jo.put(StringCipher.decryptText(""), interval);
            SensorsStatistics.track(StringCipher.decryptText(""), jo);
            LogUtils2.debug(StringCipher.decryptText(""), jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackEventWithFlag(String eventName, boolean flag) {
        JSONObject jo = new JSONObject();
        try {
            // Uses the same rule and shared timestamp as trackElapsed, so each interval runs from
            // the latest call to either method.
            long interval = (System.currentTimeMillis() - lastTrackTimeMillis) / 1000;
            if (lastTrackTimeMillis <= 0) {
                interval = 0;
            }
            lastTrackTimeMillis = System.currentTimeMillis();
            jo.put(StringCipher.decryptText(""), eventName);
            jo.put(StringCipher.decryptText(""), flag);
            jo.put(StringCipher.decryptText(""), interval);
            SensorsStatistics.track(StringCipher.decryptText(""), jo);
            LogUtils2.debug(StringCipher.decryptText(""), jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackLaunchCount() {
        // The counter is incremented and written back before the event is sent, so it still grows
        // if sending fails.
        int launchCount = PrefsUtils.getInt(StringCipher.decryptText(""), 0);
        launchCount++;
        PrefsUtils.putInt(StringCipher.decryptText(""), launchCount);

        JSONObject jo = new JSONObject();
        try {
            // The value in the payload is read from preferences again, not taken from launchCount.
            jo.put(StringCipher.decryptText(""), PrefsUtils.getInt(StringCipher.decryptText(""), 0));
            jo.put(StringCipher.decryptText(""), AppVersionHelper.getVersionName());
            SensorsDataAPI.sharedInstance().track(StringCipher.decryptText(""), jo);
            LogUtils2.info(StringCipher.decryptText(""), StringCipher.decryptText("") + PrefsUtils.getInt(StringCipher.decryptText(""), 0) + StringCipher.decryptText("") + AppVersionHelper.getVersionName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void trackFeature(String featureId, String statisticKey, String clickItem) {
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringCipher.decryptText(""), featureId);
            jo.put(StringCipher.decryptText(""), statisticKey);
            jo.put(StringCipher.decryptText(""), clickItem);
            // PrefState.isNewDay is sampled at send time.
            jo.put(StringCipher.decryptText(""), PrefState.isNewDay());
            SensorsDataAPI.sharedInstance().track(StringCipher.decryptText(""), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackSimple(String featureId, String clickItem) {
        JSONObject jo = new JSONObject();
        try {
            // Two pairs that do not depend on the arguments are added before featureId and
            // clickItem.
            jo.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            jo.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            jo.put(StringCipher.decryptText(""), featureId);
            jo.put(StringCipher.decryptText(""), PrefState.isNewDay());
            jo.put(StringCipher.decryptText(""), clickItem);
            SensorsDataAPI.sharedInstance().track(StringCipher.decryptText(""), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void logTiming(String location, String event) {
        // The elapsed time is computed separately for this log line and for the payload, so the
        // two values can differ slightly.
        LogUtils2.debug(StringCipher.decryptText(""), location + StringCipher.decryptText("") + event + StringCipher.decryptText("") + (System.currentTimeMillis() - startTimeMillis) + StringCipher.decryptText(""));

        JSONObject jo = new JSONObject();
        try {
            jo.put(StringCipher.decryptText(""), location);
            jo.put(StringCipher.decryptText(""), event);
            jo.put(StringCipher.decryptText(""), System.currentTimeMillis() - startTimeMillis);
            SensorsStatistics.track(StringCipher.decryptText(""), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void toggleTiming(String event) {
        // Same as toggleTimingWithOffset with an offset of 0.
        toggleTimingWithOffset(event, 0);
    }

    public static void toggleTimingWithOffset(String event, long offset) {
        // The first call for an event stores its start time. The next call reports elapsed
        // milliseconds minus offset and clears the entry, so calls pair up. Example: a start at
        // 1,000 ms, now 4,000 ms and an offset of 500 give 2,500.
        if (timers.containsKey(event)) {
            long elapsed = System.currentTimeMillis() - timers.get(event) - offset;
            JSONObject jo = new JSONObject();
            try {
                jo.put(StringCipher.decryptText(""), event);
                jo.put(StringCipher.decryptText(""), elapsed);
                jo.put(StringCipher.decryptText(""), enabled);
                SensorsDataAPI.sharedInstance().track(StringCipher.decryptText(""), jo);
                LogUtils2.info(StringCipher.decryptText(""), event + StringCipher.decryptText("") + elapsed + StringCipher.decryptText(""));
                // Removal comes after the send. If building the payload throws, the timer stays
                // and the next call reports again from the same start.
                timers.remove(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            timers.put(event, System.currentTimeMillis());
        }
    }

}
