/*
 * Produces the animated float for the current keyframe. An installed value callback may override
 * the result; otherwise the value is interpolated linearly between the keyframe's start and end.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
      super(keyframes);
  }

    public float getFloatValue() {
        return getFloatValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    float getFloatValue(Keyframe<Float> keyframe, float progress) {
        // Both ends are required, so a keyframe missing either fails here instead of interpolating
        // from null.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
      }

        if (valueCallback != null) {
            Float value =
                    valueCallback.getInterpolatedValue(
                            keyframe.startFrame,
                            keyframe.endFrame,
                            keyframe.startValue,
                            keyframe.endValue,
                            progress,
                            getLinearProgress(),
                            getProgress());
            // A null from the callback means it gave no value, so the default interpolation
            // applies.
            if (value != null) {
                return value;
            }
      }

        // For start 0, end 10 and progress 0.25 this gives 0 + (10 - 0) * 0.25 = 2.5.
        return MiscUtils.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), progress);
  }

    @Override
    Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }
}
