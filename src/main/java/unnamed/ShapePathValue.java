package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class ShapePathValue extends BaseAnimatableValue<ShapeData, Path> {

  public ShapePathValue(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<ShapeData, Path> a() {
    return new ShapeKeyframeAnimation(a);
  }
}
