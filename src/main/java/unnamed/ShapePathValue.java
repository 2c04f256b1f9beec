/*
 * Animated shape value: keyframes of ShapeData become Path output through a new
 * ShapeKeyframeAnimation built on each createAnimation call.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class ShapePathValue extends KeyframeAnimationBase<ShapeData, Path> {

  public ShapePathValue(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    return new ShapeKeyframeAnimation(keyframes);
  }
}
