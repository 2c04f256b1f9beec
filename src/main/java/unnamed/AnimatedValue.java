/*
 * Drives two double values from an easing curve over a fixed duration: each onUpdate call turns
 * the time since startTime into a fraction of duration and, when a curve is set, copies the
 * curve's two values at that fraction. Start and end values come straight from the curve, or are 0
 * without one.
 */
package unnamed;

import android.os.SystemClock;

public class AnimatedValue extends TimedAnimator {
    private double currentValueA;
    private double currentValueB;

    private AnimationCurveState easing = null;

    public AnimatedValue(int duration) {
        // resetState zeroes duration, so it must run before duration is assigned; easing is still
        // null here, so no curve reset happens.
        resetState();
        this.duration = duration;
        currentValueA = currentValueB = 0;
    }

    @Override
    public void onUpdate(Object target) {
        if (!finished) {
            elapsedTime = (SystemClock.uptimeMillis()) - startTime;
            // With duration 300 and 150 ms elapsed the fraction is 0.5; past the end it is clamped
            // to 1 and the animation is marked finished.
            float fraction = (elapsedTime / (float) this.duration);
            if (fraction > 1) {
                fraction = 1;
                finished = true;
            } else if (fraction < 0) {
                finished = true;
                // A negative fraction finishes the animation without touching the current values.
                return;
            }

            if (easing != null) {
                easing.setProgress(fraction);
                currentValueA = easing.getValueA();
                currentValueB = easing.getValueB();
            }
        }
    }

    public void setEasing(AnimationCurveState easing) {
        this.easing = easing;
    }

    public double getCurrentValue(int index) {
        // Index 0 selects A; any other index selects B.
        return index == 0 ? currentValueA : currentValueB;
    }

    public double getEndValue(int index) {
        if (index == 0) {
            return easing != null ? easing.getEndValueA() : 0;
        } else {
            return easing != null ? easing.getEndValueB() : 0;
        }
    }

    public double getStartValue(int index) {
        if (index == 0) {
            return easing != null ? easing.getStartValueA() : 0;
        } else {
            return easing != null ? easing.getStartValueB() : 0;
        }
    }

    public void resetState() {
        finished = false;
        duration = 0;
        currentValueB = currentValueA = 0;
        if (easing != null) {
            easing.reset();
        }
    }

}
