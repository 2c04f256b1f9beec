/*
 * Holds one Lottie keyframe: start and end values, an optional interpolator, and a start frame
 * with an optional end frame, mapped into the composition's 0 to 1 progress range. Progress bounds
 * are computed from the composition on first use and then cached. Numeric values are unboxed once
 * into float or int caches, each guarded by a sentinel number. A keyframe built from a single
 * value has no composition, spans the whole range and is static.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
  @Nullable private final LottieComposition composition;
  @Nullable public final T startValue;
  @Nullable public T endValue;
  @Nullable public final Interpolator interpolator;
  public final float startFrame;
  @Nullable public Float endFrame;
  private float startValueFloatCache = UNSET_FLOAT_VALUE;
  private float endValueFloatCache = UNSET_FLOAT_VALUE;
  private int startValueIntCache = UNSET_INT_VALUE;
  private int endValueIntCache = UNSET_INT_VALUE;
  /**
   * Sentinel for an unset float cache; a real value equal to it is unboxed again on each call but
   * still returned correctly.
   */
  private static final float UNSET_FLOAT_VALUE = -3987645.8f;
  private static final int UNSET_INT_VALUE = 784923401;
  /**
   * Float.MIN_VALUE marks a progress cache as not yet computed.
   */
  private float startProgressCache = Float.MIN_VALUE;
  private float endProgressCache = Float.MIN_VALUE;

  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                  @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * With no composition, the progress bounds are fixed at 0 and 1, and the null interpolator makes
   * isStatic return true.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    // Half-open interval: a progress equal to the end bound belongs to the next keyframe.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgressCache == Float.MIN_VALUE) {
      // Example: a composition starting at frame 0 with 100 duration frames and startFrame 25
      // gives 0.25.
      startProgressCache = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }

    return startProgressCache;
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgressCache == Float.MIN_VALUE) {
      // A missing end frame stretches the keyframe to the end of the composition.
      if (endFrame == null) {
        endProgressCache = 1f;
      } else {
        float startProgress = getStartProgress();
        float endValueRange = endFrame - startFrame;
        float durationFrames = composition.getDurationFrames();
        // Example: start progress 0.25 and frames 25 to 50 over 100 duration frames give 0.25 +
        // 25/100 = 0.5.
        endProgressCache = startProgress + endValueRange / durationFrames;
      }
    }

    return endProgressCache;
  }

  public float getStartValueFloat() {
    if (startValueFloatCache == UNSET_FLOAT_VALUE) {
      // Throws ClassCastException if T is not Float, and NullPointerException if startValue is
      // null; the int getters behave the same for Integer.
      startValueFloatCache = (Float) startValue;
    }

    return startValueFloatCache;
  }

  public float getEndValueFloat() {
    if (endValueFloatCache == UNSET_FLOAT_VALUE) {
      endValueFloatCache = (Float) endValue;
    }

    return endValueFloatCache;
  }

  public int getStartValueInt() {
    if (startValueIntCache == UNSET_INT_VALUE) {
      startValueIntCache = (Integer) startValue;
    }
    return startValueIntCache;
  }

  public int getEndValueInt() {
    if (endValueIntCache == UNSET_INT_VALUE) {
      endValueIntCache = (Integer) endValue;
    }
    return endValueIntCache;
  }

  public boolean isStatic() {
    return interpolator == null;
  }

  @Override public String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }
}
