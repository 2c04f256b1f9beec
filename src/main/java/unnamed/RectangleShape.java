package unnamed;

import android.graphics.PointF;

/** A rectangle shape as its parser reads it: name, position, colour, corner value, visibility. */
public class RectangleShape {
  private final String name;
  private final KeyframeList<PointF, PointF> position;
  private final OpacityValue color;
  private final FloatKeyframeAnimation3 floatValue;
  private final boolean hidden;

  public RectangleShape(String name, KeyframeList<PointF, PointF> position, OpacityValue color, FloatKeyframeAnimation3 floatValue, boolean hidden) {
    this.name = name;
    this.position = position;
    this.color = color;
    this.floatValue = floatValue;
    this.hidden = hidden;
  }
}
