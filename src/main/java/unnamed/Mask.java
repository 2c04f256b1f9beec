package unnamed;

/** A layer mask: its mode, its animated path and opacity, and whether it is inverted. */
public class Mask {
  public enum MaskMode {
    MASK_MODE_ADD,
    MASK_MODE_SUBTRACT,
    MASK_MODE_INTERSECT,
    MASK_MODE_NONE
  }

  private final MaskMode maskMode;
  private final ShapePathValue maskPath;
  private final IntegerKeyframeProvider opacity;
  private final boolean inverted;

  public Mask(MaskMode maskMode, ShapePathValue maskPath, IntegerKeyframeProvider opacity, boolean inverted) {
    this.maskMode = maskMode;
    this.maskPath = maskPath;
    this.opacity = opacity;
    this.inverted = inverted;
  }

  public ShapePathValue getMaskPath() {
    return maskPath;
  }

  public IntegerKeyframeProvider getOpacity() {
    return opacity;
  }
}
