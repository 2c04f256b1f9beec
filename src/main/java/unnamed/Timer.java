package unnamed;

import android.os.SystemClock;

/**
 * A timer of a set duration for TimerManager: counts the time it runs, between start and stop,
 * less pauses and holds; it is done once that time reaches the duration.
 */
public class Timer {
    long duration;
    long elapsed;
    long runningSince = -1;
    boolean muted;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The time run so far, up to the duration when one is set. */
    long getElapsed() {
        long time = elapsed + (runningSince < 0 ? 0 : SystemClock.elapsedRealtime() - runningSince);
        return duration > 0 ? Math.min(time, duration) : time;
    }

    private void run(boolean running) {
        elapsed = getElapsed();
        runningSince = running ? SystemClock.elapsedRealtime() : -1;
    }

    public void start() {
        elapsed = 0;
        run(true);
    }

    public void pause() {
        run(false);
    }

    public void resume() {
        if (runningSince < 0) run(true);
    }

    public void stop() {
        run(false);
    }

    public void reset() {
        elapsed = 0;
        runningSince = -1;
    }

    public void cancel() {
        reset();
    }

    public void complete() {
        elapsed = duration;
        runningSince = -1;
    }

    public void hold() {
        pause();
    }

    public void release() {
        resume();
    }

    public void skip() {
        complete();
    }

    public void mute() {
        muted = true;
    }

    public void unmute() {
        muted = false;
    }

    /** Takes the time run so far into the count, running on. */
    public void seek() {
        run(runningSince >= 0);
    }

    public void restart() {
        reset();
        start();
    }

    public void fastForward() {
        complete();
    }

    /** Back to the beginning, running on if it ran. */
    public void rewind() {
        elapsed = 0;
        if (runningSince >= 0) runningSince = SystemClock.elapsedRealtime();
    }

    public void flush() {
        seek();
    }
}
