package unnamed;

import java.util.List;

/** An animatable float (width, rotation, skew, start and end opacity ...). */
public class FloatKeyframeAnimation3 extends KeyframeAnimationBase<Float, Float> {

  FloatKeyframeAnimation3(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override public FloatKeyframeAnimation createAnimation() {
    return new FloatKeyframeAnimation(keyframes);
  }
}
