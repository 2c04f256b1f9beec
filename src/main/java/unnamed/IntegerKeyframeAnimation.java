/*
 * Produces the integer value of one keyframe at a given progress.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/** Plays integer keyframes (opacities), interpolating linearly. */
public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends are needed for the interpolation, so a keyframe missing either one throws.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    // A registered value callback may supply the result. If it returns null, linear interpolation
    // is used instead; for example, 0 to 100 at progress 0.25 gives 25.
    if (valueCallback != null) {
      Integer value = valueCallback.getInterpolatedValue(keyframe.startFrame, keyframe.endFrame,
          keyframe.startValue, keyframe.endValue, getLinearProgress(), keyframeProgress, getProgress());
      if (value != null) {
        return value;
      }
    }
    return MiscUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
  }
}
