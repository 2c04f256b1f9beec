/*
 * Value callback that replaces the animation's own values with an interpolation between two fixed
 * values. Overall animation progress is reshaped by an interpolator and passed to the subclass's
 * interpolate.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;

/** A value callback that ignores the animation's own values and interpolates between two of its own. */
abstract class FloatKeyframeAnimation2<T> extends ValueCallback<T> {
  private final T startValue;
  private final T endValue;
  private final Interpolator interpolator;

  FloatKeyframeAnimation2(T startValue, T endValue) {
    // Defaults to linear, so the progress passed on equals the overall progress.
    this(startValue, endValue, new LinearInterpolator());
  }

  FloatKeyframeAnimation2(T startValue, T endValue, Interpolator interpolator) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
  }

  @Override public T getValue(LottieFrameInfo<T> frameInfo) {
    // With the linear default, overall progress 0.25 reaches interpolate unchanged as 0.25.
    float progress = interpolator.getInterpolation(frameInfo.getOverallProgress());
    return interpolate(startValue, endValue, progress);
  }

  /**
   * Subclasses define how one value blends into the other for this type.
   */
  abstract T interpolate(T startValue, T endValue, float progress);
}
