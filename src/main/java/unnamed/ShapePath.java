package unnamed;

/** A path shape: name, index, animated shape data, visibility. */
public class ShapePath {
  private final String name;
  private final int index;
  private final ShapePathValue shapePath;
  private final boolean hidden;

  public ShapePath(String name, int index, ShapePathValue shapePath, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shapePath = shapePath;
    this.hidden = hidden;
  }
}
