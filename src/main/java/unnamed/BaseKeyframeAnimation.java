/*
 * Turns a progress value between 0 and 1 into a value of type A by finding the keyframe that
 * covers that progress and passing the keyframe and its eased local progress to a subclass.
 * setProgress clamps the incoming progress to the keyframe range and stores it, then asks the
 * keyframe source whether the value may have changed, and notifies listeners only in that case.
 * getValue later reads the stored progress back, and reuses the last value when the source reports
 * the same keyframe and progress. The constructor picks one of three private sources by list size,
 * so empty, single and multi-keyframe lists each get their own lookup and caching rules.
 */
package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {

  public interface ValueChangedListener {
    void onValueChanged();
  }

  /**
   * Chosen once in the constructor by createKeyframes; every keyframe lookup, range read and cache
   * check goes through it.
   */
  private final KeyframeSource<K> keyframes;

  /**
   * A set of listeners who want to know when this animation has an update.
   */
  final List<ValueChangedListener> listeners = new ArrayList<>(1);
  /**
   * Set by markDiscrete and never cleared here; while true, getLinearProgress returns 0, so the
   * current keyframe is read at its start.
   */
  private boolean discrete = false;
  private float progress = 0f;
  /**
   * Last value built by getValue, returned again while no value callback is set and the source
   * reports the same keyframe and progress as before.
   */
  @Nullable private A cachedValue = null;

  /**
   * -1 marks a bound as not yet read; the getters fill these from the source on first use and then
   * keep them.
   */
  private float startProgress = -1f;
  private float endProgress = -1f;

  /**
   * While non-null, getValue rebuilds the value on every call instead of returning cachedValue.
   */
  @Nullable protected ValueCallback<A> valueCallback;

  BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
    this.keyframes = createKeyframes(keyframes);
  }

  public void addListener(ValueChangedListener listener) {
    this.listeners.add(listener);
  }

  @SuppressWarnings("WeakerAccess")
  protected Keyframe<K> getCurrentKeyframe() {
    com.airbnb.lottie.L.beginSection("");
    Keyframe<K> keyframe = keyframes.getCurrentKeyframe();
    com.airbnb.lottie.L.endSection("");
    return keyframe;
  }

  /** Returns a value between 0 and 1 */
  @FloatRange(from = 0f, to = 1f)
  private float getStartProgress() {
    // -1 lies outside 0..1, so only the first call reads the source and later calls reuse the
    // stored bound.
    if (startProgress == -1f) {
      startProgress = keyframes.getStartProgress();
    }
    return startProgress;
  }

  /** Returns a value between 0 and 1 */
  @FloatRange(from = 0f, to = 1f)
  float getEndProgress() {
    if (endProgress == -1f) {
      endProgress = keyframes.getEndProgress();
    }
    return endProgress;
  }

  /**
   * @see #setProgress(float)
   */
  protected float getInterpolatedProgress() {
    Keyframe<K> keyframe = getCurrentKeyframe();
    // A static keyframe holds one value, so easing is skipped and 0 is passed on as the keyframe
    // progress.
    if (keyframe.isStatic()) {
      return 0f;
    }
    // The linear fraction inside the keyframe goes through that keyframe's interpolator, so a
    // curve bends the 0..1 fraction before the subclass sees it.
    return keyframe.interpolator.getInterpolation(getLinearProgress());
  }

  /** @see #setProgress(float) */
  float getLinearProgress() {
    if (discrete) {
      return 0f;
    }
    Keyframe<K> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0f;
    }

    // Maps global progress into the current keyframe's span; a keyframe from 0.2 to 0.6 at
    // progress 0.5 gives (0.5 - 0.2) / (0.6 - 0.2) = 0.75.
    return (progress - keyframe.getStartProgress()) /
        (keyframe.getEndProgress() - keyframe.getStartProgress());
  }

  /** @see #setProgress(float) */
  public float getProgress() {
    return progress;
  }

  /**
   * Takes a floating point value between 0 and 1 representing the current animation position.
   * The value is clamped to the range of the keyframes.
   */
  public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    // With no keyframes there is no range to clamp to, so progress stays where it is and listeners
    // hear nothing.
    if (keyframes.isEmpty()) {
      return;
    }
    // Clamping keeps progress between the source's start and end; with bounds 0.1..0.9, an input
    // of 0.95 becomes 0.9.
    if (progress < getStartProgress()) {
      progress = getStartProgress();
    } else if (progress > getEndProgress()) {
      progress = getEndProgress();
    }

    // An unchanged clamped value returns early, so repeated calls past a bound notify nobody.
    if (progress == this.progress) {
      return;
    }
    this.progress = progress;
    // In the multi-keyframe source, needsUpdate also moves the current keyframe to the one holding
    // the new progress, which getValue then reads.
    if (keyframes.needsUpdate(progress)) {
      notifyListeners();
    }
  }

  public void notifyListeners() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  /**
   * Prevent interpolation between keyframes and just jump to the current one.
   */
  public void markDiscrete() {
    discrete = true;
  }

  /**
   * While a value callback is set, {@link #getValue()} does not use the cached value.
   * <p>
   * You can set it back to null by calling {@code setValueCallback(null)}.
   */
  @SuppressWarnings("unused")
  public void setValueCallback(@Nullable ValueCallback<A> valueCallback) {
    // The old callback is detached before the new one is attached, so only the active callback
    // points back at this animation.
    if (this.valueCallback != null) {
      this.valueCallback.setAnimation(null);
    }
    this.valueCallback = valueCallback;
    if (valueCallback != null) {
      valueCallback.setAnimation(this);
    }
  }

  /**
   * Subclasses build the value from the keyframe and the eased progress inside it, which is 0 for
   * static keyframes.
   */
  abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

  public A getValue() {
    // Computed first because the cache check compares this exact eased progress with the one it
    // saw last time.
    final float keyframeProgress = getInterpolatedProgress();

    // When isCachedFor returns false it records the current pair, so the next call with the same
    // keyframe and progress hits the cache.
    if (valueCallback == null && keyframes.isCachedFor(keyframeProgress)) {
      return cachedValue;
    }

    Keyframe<K> keyframe = getCurrentKeyframe();
    cachedValue = getValue(keyframe, keyframeProgress);
    return cachedValue;
  }

  /**
   * Zero keyframes give a source with a fixed 0..1 range and no value lookups, one gives a fixed
   * keyframe, and more give a source that tracks the current keyframe.
   */
  static private <T> KeyframeSource<T> createKeyframes(List<? extends Keyframe<T>> keyframes) {
    if (keyframes.isEmpty()) {
      return new EmptyKeyframeSource<>();
    }
    if (keyframes.size() == 1) {
      return new SingleKeyframeSource<>(keyframes);
    }
    return new MultiKeyframeSource<>(keyframes);
  }

  /**
   * Both isCachedFor and needsUpdate may change the source's internal state, so their calls are
   * not read-only.
   */
  private interface KeyframeSource<T> {
    boolean isCachedFor(float progress);
    Keyframe<T> getCurrentKeyframe();
    /**
     * Return true if the value may change at the given progress.
     */
    boolean needsUpdate(float progress);
    @FloatRange(from = 0f, to = 1f) float getStartProgress();
    @FloatRange(from = 0f, to = 1f) float getEndProgress();
    boolean isEmpty();
  }

  private static final class EmptyKeyframeSource<T> implements KeyframeSource<T> {
    @Override
    public boolean isCachedFor(float progress) {
      // Reached when getValue is called on an animation built from an empty list; setProgress
      // returns before using the source when it is empty.
      throw new IllegalStateException("not implemented");
    }

    @Override
    public Keyframe<T> getCurrentKeyframe() {
      throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean needsUpdate(float progress) {
      return false;
    }

    @Override
    public float getStartProgress() {
      return 0f;
    }

    @Override
    public float getEndProgress() {
      return 1f;
    }

    @Override
    public boolean isEmpty() {
      return true;
    }
  }

  private static final class SingleKeyframeSource<T> implements KeyframeSource<T> {
    @NonNull private final Keyframe<T> keyframe;
    /**
     * Starts at -1, so the first isCachedFor call with a progress in 0..1 misses and stores that
     * progress.
     */
    private float cachedProgress = -1f;

    SingleKeyframeSource(List<? extends Keyframe<T>> keyframes) {
      this.keyframe = keyframes.get(0);
    }

    @Override
    public boolean isCachedFor(float progress) {
      // With one keyframe only the progress can differ between calls, so an equal progress means
      // the last built value still holds.
      if (cachedProgress == progress) {
        return true;
      }
      cachedProgress = progress;
      return false;
    }

    @Override
    public Keyframe<T> getCurrentKeyframe() {
      return keyframe;
    }

    @Override
    public boolean needsUpdate(float progress) {
      // The keyframe never changes, so only a non-static one can yield a new value as progress
      // moves.
      return !keyframe.isStatic();
    }

    @Override
    public float getStartProgress() {
      return keyframe.getStartProgress();
    }

    @Override
    public float getEndProgress() {
      return keyframe.getEndProgress();
    }

    @Override
    public boolean isEmpty() {
      return false;
    }
  }

  private static final class MultiKeyframeSource<T> implements KeyframeSource<T> {

    private final List<? extends Keyframe<T>> keyframes;
    /**
     * Keyframe holding the last progress passed to needsUpdate; starts as the one found for
     * progress 0.
     */
    @NonNull private Keyframe<T> currentKeyframe;
    /** Keyframe and progress seen by the last {@link #isCachedFor(float)} call. */
    private Keyframe<T> cachedKeyframe = null;
    private float cachedProgress = -1f;

    MultiKeyframeSource(List<? extends Keyframe<T>> keyframes) {
      this.keyframes = keyframes;
      // currentKeyframe is still null during this first search, so findKeyframe skips no keyframe.
      currentKeyframe = findKeyframe(0f);
    }

    @Override
    public boolean isCachedFor(float progress) {
      // Both must match, since the same progress in a different keyframe gives a different value;
      // identity comparison suffices because keyframes come from the one list.
      if (cachedKeyframe == currentKeyframe && cachedProgress == progress) {
        return true;
      }
      cachedKeyframe = currentKeyframe;
      cachedProgress = progress;
      return false;
    }

    @Override
    @NonNull
    public Keyframe<T> getCurrentKeyframe() {
      return currentKeyframe;
    }

    /**
     * Return true if the value may change at the given progress.
     */
    @Override
    public boolean needsUpdate(float progress) {
      // Progress still inside the current keyframe changes the value only if that keyframe
      // animates.
      if (currentKeyframe.containsProgress(progress)) {
        return !currentKeyframe.isStatic();
      }
      // Crossing into another keyframe always reports a change, even into a static one, so
      // listeners see the jump.
      currentKeyframe = findKeyframe(progress);
      return true;
    }

    private Keyframe<T> findKeyframe(float progress) {
      // The last keyframe is checked first and takes any progress at or after its start.
      Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
      if (progress >= keyframe.getStartProgress()) {
        return keyframe;
      }
      // Middle keyframes are scanned from the end backwards, skipping the current one, which
      // needsUpdate has just found does not hold the progress.
      for (int i = keyframes.size() - 2; i >= 1; i--) {
        keyframe = keyframes.get(i);
        if (currentKeyframe == keyframe) {
          continue;
        }
        if (keyframe.containsProgress(progress)) {
          return keyframe;
        }
      }
      // Progress matched by neither the last nor a middle keyframe goes to the first; with two
      // keyframes the loop is empty and only the last keyframe's start decides.
      return keyframes.get(0);
    }

    @Override
    public float getStartProgress() {
      // The range bounds come from the first and last list entries, and setProgress clamps to
      // them.
      return keyframes.get(0).getStartProgress();
    }

    @Override
    public float getEndProgress() {
      return keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    @Override
    public boolean isEmpty() {
      return false;
    }
  }
}
