/*
 * Pairs a string with the time it was set, in whole seconds. Instances are reused through a static
 * pool of up to 30: obtain takes a pooled instance or builds a new one, and recycle clears an
 * instance and returns it to the pool.
 */
package unnamed;

import androidx.core.util.Pools;

public class TimestampedString {
    public String text;
    public long timestamp = 0;

    private static final Pools.SimplePool<TimestampedString> POOL = new Pools.SimplePool<>(30);

    public TimestampedString(String text) {
        init(text);
    }

    public static TimestampedString obtain(String text) {
        TimestampedString msg = POOL.acquire();
        if (msg != null) {
            msg.init(text);
        } else {
            msg = new TimestampedString(text);
        }
        return msg;
    }

    private void init(String text) {
        this.text = text;
        // Integer division truncates to whole seconds; for example, 12999 ms becomes 12.
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    /**
     * After recycle, obtain may hand this same object out again, so callers must stop using it.
     */
    public void recycle() {
        text = null;
        timestamp = 0;
        POOL.release(this);
    }
}
