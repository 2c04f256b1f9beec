/*
 * Keyframe value whose animation interpolates integer keyframes as packed colours. createAnimation
 * builds a fresh BaseKeyframeAnimation over the shared keyframe list. For each frame, that
 * animation returns a value callback's result when one is set and non-null, and otherwise blends
 * the keyframe's start and end with GammaEvaluator.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;

import java.util.List;

/** An animatable colour; its animation blends the channels of neighbouring keyframes. */
public class OpacityValue extends KeyframeAnimationBase<Integer, Integer> {

  OpacityValue(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new BaseKeyframeAnimation<Integer, Integer>(keyframes) {
      @Override Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Blending needs both ends, so a keyframe lacking either one throws here rather than
        // producing a value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
          throw new IllegalStateException("Missing values for keyframe.");
        }
        // A null result from the callback hands the frame back to the default blend below.
        if (valueCallback != null) {
          Integer value = valueCallback.getInterpolatedValue(keyframe.startFrame, keyframe.endFrame,
              keyframe.startValue, keyframe.endValue, getLinearProgress(), keyframeProgress, getProgress());
          if (value != null) {
            return value;
          }
        }
        return GammaEvaluator.evaluate(keyframeProgress, keyframe.startValue, keyframe.endValue);
      }
    };
  }
}
