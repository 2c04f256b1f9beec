/*
 * Keeps a static, process-wide registry of Timer objects keyed by id and forwards control commands
 * to them. createTimer parses a properties string into an id and a duration and stores a new
 * timer. Every other method looks up the id and calls the Timer operation of the same name, doing
 * nothing when the id is unknown.
 */
package unnamed;

import com.quavafen.template.StringCipher;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 管理定时器的创建，停止，暂停，重置等
 */

public class TimerManager {
    /**
     * Shared by all callers. No method here removes entries, so stopped or cancelled timers stay
     * retrievable by id.
     */
    private static Map<String, Timer> timers = new HashMap<>();

    /**
     * Splits properties into tokens. The first token becomes the id. The first token with the
     * duration prefix supplies the duration once that prefix is removed, and it ends the scan. No
     * prefixed token, or an unparsable number, leaves duration 0. Input with no tokens leaves id
     * null, so the timer is stored under a null key, which HashMap accepts.
     */
    public static void createTimer(String properties) {
        Timer timer = new Timer();
        StringTokenizer st = new StringTokenizer(properties, StringCipher.encryptText(""), false);
        long duration = 0;
        String token = "";
        String id = null;
        while (st.hasMoreTokens()) {
            token = st.nextToken();
            // The id is taken before the prefix check, so a first token that carries the prefix
            // serves as both the id and the duration.
            if (id == null) id = token;
            if (token != null && token.startsWith(StringCipher.encryptText(""))) {
                try {
                    // String.replace removes every occurrence of the prefix, not only the leading
                    // one.
                    duration = Long.parseLong(token.replace(StringCipher.encryptText(""), ""));
                } catch (Exception ex) {
                    duration = 0;
                }
                break;
            }
        }
        timer.setDuration(duration);
        // put replaces any timer already stored under this id.
        timers.put(id, timer);
    }

    /**
     * Returns null for an id that was never created.
     */
    public static Timer getTimer(String id) {
        return timers.get(id);
    }

    public static void pauseTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.pause();
    }

    public static void resumeTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.resume();
    }

    public static void stopTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.stop();
    }

    public static void resetTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.reset();
    }

    public static void startTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.start();
    }

    public static void cancelTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.cancel();
    }

    public static void completeTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.complete();
    }

    public static void holdTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.hold();
    }

    public static void releaseTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.release();
    }

    public static void skipTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.skip();
    }

    public static void muteTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.mute();
    }

    public static void unmuteTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.unmute();
    }

    public static void seekTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.seek();
    }

    public static void restartTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.restart();
    }

    public static void fastForwardTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.fastForward();
    }

    public static void rewindTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.rewind();
    }

    public static void flushTimer(String id) {
        Timer timer = timers.get(id);
        if (timer != null)
            timer.flush();
    }
}
