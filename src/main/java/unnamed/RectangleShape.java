/*
 * Model of a rectangle shape as its parser hands it over: a name, a position keyframe list, a
 * colour held as an OpacityValue, a float animation, and a hidden flag. All fields are final and
 * are set once in the constructor.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/** A rectangle shape as its parser reads it: name, position, colour, corner value, visibility. */
public class RectangleShape implements ContentModel {
  private final String name;
  private final KeyframeList<PointF, PointF> position;
  /**
   * The colour is typed OpacityValue, whose animation blends packed colour integers.
   */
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

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return null;
  }
}
