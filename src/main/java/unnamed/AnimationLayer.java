package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The part of a Lottie layer that contents and transforms hand their animations to: the layer
 * moves every animation it holds to its own progress.
 */
public class AnimationLayer {
  private final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

  public void addAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
    if (animation != null) {
      animations.add(animation);
    }
  }

  public void removeAnimation(BaseKeyframeAnimation<?, ?> animation) {
    animations.remove(animation);
  }

  public void setProgress(float progress) {
    for (int i = 0; i < animations.size(); i++) {
      animations.get(i).setProgress(progress);
    }
  }
}
