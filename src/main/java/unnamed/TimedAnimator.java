package unnamed;

import android.os.SystemClock;

/**
 * An animation that runs for a duration from the moment it is created.
 */
public abstract class TimedAnimator {
    protected boolean finished;
    protected int duration;
    protected long elapsedTime;
    protected long startTime = SystemClock.uptimeMillis();

    public abstract void onUpdate(Object target);
}
