/*
 * Linear interpolation of two values between fixed start and end points, driven by a single
 * progress value set from outside.
 */
package unnamed;

/**
 * Two values moving together from their start to their end values as the progress goes from 0 to 1.
 */
public class AnimationCurveState {
    private final double startValueA;
    private final double startValueB;
    private final double endValueA;
    private final double endValueB;
    /**
     * Progress starts at 0, so both values begin at their start points. It is not clamped, so
     * progress outside 0 to 1 extrapolates past the end points.
     */
    private float progress;

    public AnimationCurveState(double startValueA, double startValueB, double endValueA, double endValueB) {
        this.startValueA = startValueA;
        this.startValueB = startValueB;
        this.endValueA = endValueA;
        this.endValueB = endValueB;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public double getValueA() {
        // For example, start 10, end 30 and progress 0.25 give 10 + 20 × 0.25 = 15.
        return startValueA + (endValueA - startValueA) * progress;
    }

    public double getValueB() {
        return startValueB + (endValueB - startValueB) * progress;
    }

    public double getStartValueA() {
        return startValueA;
    }

    public double getStartValueB() {
        return startValueB;
    }

    public double getEndValueA() {
        return endValueA;
    }

    public double getEndValueB() {
        return endValueB;
    }

    public void reset() {
        progress = 0;
    }
}
