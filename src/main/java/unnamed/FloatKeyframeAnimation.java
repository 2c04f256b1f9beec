package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends KeyframeAnimation<Float> {
  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
      super(keyframes);
  }

    public float getFloatValue() {
        return p(b(), d());
    }

    float p(Keyframe<Float> keyframe, float progress) {
        if (keyframe.b == null || keyframe.c == null) {
            throw new IllegalStateException("Missing values for keyframe.");
      }

        if (e_3 != null) {
            Float value =
                    e_3.getValueInternal(
                            keyframe.e,
                            keyframe.f,
                            keyframe.b,
                            keyframe.c,
                            progress,
                            e(),
                            f());
            if (value != null) {
                return value;
            }
      }

        return MiscUtils.lerp(keyframe.f(), keyframe.c(), progress);
  }

    @Override
    Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return p(keyframe, keyframeProgress);
    }
}
