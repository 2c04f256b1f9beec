/*
 * Animates a shape by blending the start and end shape data of the current keyframe and converting
 * the blend into an Android path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<com.airbnb.lottie.model.content.ShapeData, Path> {
  /**
   * shapeData and path are reused on every frame, so each getValue call overwrites the Path
   * returned before. A caller must copy it to keep it.
   */
  private final com.airbnb.lottie.model.content.ShapeData shapeData = new com.airbnb.lottie.model.content.ShapeData();
  private final Path path = new Path();

  public ShapeKeyframeAnimation(List<Keyframe<com.airbnb.lottie.model.content.ShapeData>> keyframes) {
    super(keyframes);
  }

  /**
   * Interpolates from the keyframe's start shape toward its end shape by keyframeProgress, then
   * writes the result into the shared path.
   */
  @Override
  public Path getValue(
      Keyframe<com.airbnb.lottie.model.content.ShapeData> keyframe, float keyframeProgress) {
    com.airbnb.lottie.model.content.ShapeData startValue = keyframe.startValue;
    com.airbnb.lottie.model.content.ShapeData endValue = keyframe.endValue;
    shapeData.interpolateBetween(startValue, endValue, keyframeProgress);
    MiscUtils.getPathFromData(shapeData, path);
    return path;
  }
}
