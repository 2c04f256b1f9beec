package unnamed;

import java.util.List;

/** An animatable property held as keyframes; subclasses make the animation that plays them. */
public abstract class KeyframeAnimationBase<K, A> implements KeyframeList<K, A> {
  final List<Keyframe<K>> keyframes;

  KeyframeAnimationBase(List<Keyframe<K>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public List<Keyframe<K>> getKeyframes() {
    return keyframes;
  }

  /** True when the value changes over time: more than one keyframe, or one that interpolates. */
  @Override public boolean hasKeyframes() {
    return keyframes.size() > 1 || (keyframes.size() == 1 && !keyframes.get(0).isStatic());
  }
}
