/*
 * Animates a pair of floats. Its animation interpolates x and y separately and linearly between
 * each keyframe's start and end values, unless a value callback supplies its own result.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/** An animatable scale (x, y); its animation interpolates both factors. */
public class ColorKeyframeAnimation extends KeyframeAnimationBase<FloatPair, FloatPair> {

  ColorKeyframeAnimation(List<Keyframe<FloatPair>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<FloatPair, FloatPair> createAnimation() {
    // One FloatPair is shared by every frame of this animation, so each returned value is
    // overwritten by the next call. Copy it to keep it.
    final FloatPair scale = new FloatPair();
    return new BaseKeyframeAnimation<FloatPair, FloatPair>(keyframes) {
      @Override FloatPair getValue(Keyframe<FloatPair> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
          throw new IllegalStateException("Missing values for keyframe.");
        }
        FloatPair start = keyframe.startValue;
        FloatPair end = keyframe.endValue;
        // A non-null callback result wins, and a null one falls back to interpolation. For
        // example, start (1, 1) and end (2, 3) at progress 0.5 give (1.5, 2).
        if (valueCallback != null) {
          FloatPair value = valueCallback.getInterpolatedValue(keyframe.startFrame, keyframe.endFrame,
              start, end, getLinearProgress(), keyframeProgress, getProgress());
          if (value != null) {
            return value;
          }
        }
        scale.setXY(MiscUtils.lerp(start.getX(), end.getX(), keyframeProgress),
            MiscUtils.lerp(start.getY(), end.getY(), keyframeProgress));
        return scale;
      }
    };
  }
}
