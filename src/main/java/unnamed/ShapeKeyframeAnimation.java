package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<com.airbnb.lottie.model.content.h, Path> {
  private final com.airbnb.lottie.model.content.h shapeData = new com.airbnb.lottie.model.content.h();
  private final Path path = new Path();

  public ShapeKeyframeAnimation(List<Keyframe<com.airbnb.lottie.model.content.h>> keyframes) {
    super(keyframes);
  }

  @Override
  public Path computeValue(
      Keyframe<com.airbnb.lottie.model.content.h> keyframe, float keyframeProgress) {
    com.airbnb.lottie.model.content.h startValue = keyframe.startValue;
    com.airbnb.lottie.model.content.h endValue = keyframe.endValue;
    shapeData.c(startValue, endValue, keyframeProgress);
    MathUtils.shapeToPath(shapeData, path);
    return path;
  }
}
