/*
 * Holds integer keyframes and builds a new IntegerKeyframeAnimation over them on every
 * createAnimation call.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeProvider extends KeyframeAnimationBase<Integer, Integer> {

  public IntegerKeyframeProvider(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new IntegerKeyframeAnimation(keyframes);
  }
}
