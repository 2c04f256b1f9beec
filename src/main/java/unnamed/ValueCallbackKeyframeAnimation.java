/*
 * An animation over an empty keyframe list whose value always comes from its value callback, given
 * the stored progress and an optional fixed value.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

/** An animation without keyframes whose value comes from its value callback alone. */
public class ValueCallbackKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  @Nullable private final A valueCallbackValue;
  private float progress;

  public ValueCallbackKeyframeAnimation(ValueCallback<A> valueCallback) {
    this(valueCallback, null);
  }

  public ValueCallbackKeyframeAnimation(ValueCallback<A> valueCallback, @Nullable A valueCallbackValue) {
    super(Collections.<Keyframe<K>>emptyList());
    setValueCallback(valueCallback);
    this.valueCallbackValue = valueCallbackValue;
  }

  @Override public void setProgress(float progress) {
    this.progress = progress;
  }

  @Override public float getProgress() {
    return progress;
  }

  @Override public A getValue() {
    // The fixed value is both the start and the end, and the progress fills all three progress
    // arguments with zero frame times. For example, at progress 0.4 the callback gets 0.4 three
    // times.
    return valueCallback.getInterpolatedValue(0f, 0f, valueCallbackValue, valueCallbackValue,
        progress, progress, progress);
  }

  @Override A getValue(Keyframe<K> keyframe, float keyframeProgress) {
    // Keyframe arguments are ignored because the list is empty.
    return getValue();
  }
}
