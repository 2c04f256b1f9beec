/*
 * Immutable holder of a repeater's values: its name, float animations for the copy count and the
 * offset, a transform model applied between copies, and a hidden flag. All of them are set by the
 * constructor and read through the getters.
 */
package unnamed;

/** A repeater: how many copies, their offset and the transform between copies. */
public class Repeater {
  private final String name;
  /**
   * The copy count is held as a float animation, so it can change over time.
   */
  private final FloatKeyframeAnimation3 copies;
  private final FloatKeyframeAnimation3 offset;
  private final TransformModel transform;
  private final boolean hidden;

  public Repeater(String name, FloatKeyframeAnimation3 copies, FloatKeyframeAnimation3 offset,
      TransformModel transform, boolean hidden) {
    this.name = name;
    this.copies = copies;
    this.offset = offset;
    this.transform = transform;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public FloatKeyframeAnimation3 getCopies() {
    return copies;
  }

  public FloatKeyframeAnimation3 getOffset() {
    return offset;
  }

  public TransformModel getTransform() {
    return transform;
  }

  public boolean isHidden() {
    return hidden;
  }
}
