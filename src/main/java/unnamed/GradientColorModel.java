/*
 * Turns gradient keyframes into an animation that returns one shared GradientColor on every frame,
 * refilled by blending the stops of the current keyframe's start and end gradients.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

/** An animatable gradient; its animation blends the colour stops of neighbouring keyframes. */
public class GradientColorModel extends KeyframeAnimationBase<GradientColor, GradientColor> {

  GradientColorModel(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
    GradientColor first = keyframes.isEmpty() ? null : keyframes.get(0).startValue;
    int size = first == null ? 0 : first.getSize();
    // Sized from the first keyframe's stop count. It has zero stops when there is no keyframe or
    // that keyframe's start value is null, and getValue hands back this same object each time.
    final GradientColor gradientColor = new GradientColor(new float[size], new int[size]);
    return new BaseKeyframeAnimation<GradientColor, GradientColor>(keyframes) {
      @Override GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
        gradientColor.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
        return gradientColor;
      }
    };
  }
}
