/*
 * Float keyframe animation that interpolates linearly, e.g. from 0 to 10 at progress 0.3 it gives
 * 3; the optional Interpolator goes to the base class.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.airbnb.lottie.utils.MiscUtils;

public class FloatAnimation extends FloatKeyframeAnimation2<Float> {
  public FloatAnimation(Float start, Float end) {
    super(start, end);
  }

  @Override
  Float interpolate(Float startValue, Float endValue, float progress) {
    return MiscUtils.lerp(startValue, endValue, progress);
  }

  public FloatAnimation(Float start, Float end, Interpolator interpolator) {
    super(start, end, interpolator);
  }
}
