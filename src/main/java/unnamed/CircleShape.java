package unnamed;

import android.graphics.PointF;

/** An ellipse: name, position, size, direction, visibility. */
public class CircleShape {
  private final String name;
  private final KeyframeList<PointF, PointF> position;
  private final PointKeyframeAnimation size;
  private final boolean hidden;
  private final boolean reversed;

  public CircleShape(String name, KeyframeList<PointF, PointF> position, PointKeyframeAnimation size, boolean hidden, boolean reversed) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.hidden = hidden;
    this.reversed = reversed;
  }
}
