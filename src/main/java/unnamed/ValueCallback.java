/*
 * Supplies values to a keyframe animation; by default getValue returns the fixed value, and
 * subclasses may override it to compute a value from frame info. getInterpolatedValue fills a
 * reused LottieFrameInfo and passes it to getValue. setValue notifies the attached animation's
 * listeners.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.value.LottieFrameInfo;

public class ValueCallback<T> {

    /**
     * Set this if you want to use a fixed value.
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    protected T value = null;

    /**
     * One holder is refilled on every call, so a getValue override should not keep it after
     * returning.
     */
    private final LottieFrameInfo<T> keyframeHolder = new LottieFrameInfo<>();

    @Nullable
    private BaseKeyframeAnimation<?, ?> animation;

    public ValueCallback() {
    }

    public ValueCallback(@Nullable T value) {
        this.value = value;
    }

    @SuppressWarnings("WeakerAccess")
    @Nullable
    public T getValue(LottieFrameInfo<T> frameInfo) {
        return value;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T getInterpolatedValue(float startFrame, float endFrame,
                                        T startValue, T endValue,
                                        float linearKeyframeProgress, float interpolatedKeyframeProgress,
                                        float overallProgress) {
        return getValue(
                keyframeHolder.set(
                        startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                        interpolatedKeyframeProgress, overallProgress)
        );
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }

    public final void setValue(@Nullable T value) {
        this.value = value;
        // Before setAnimation is called, setValue only stores the value and notifies nobody.
        if (this.animation != null) {
            animation.notifyListeners();
        }
    }
}
