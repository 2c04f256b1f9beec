/*
 * Immutable model of a stroke: its name, a dash offset and a list of dash lengths as float
 * animations, a colour, an opacity, a width, the line cap and join types, a fixed miter limit, and
 * a hidden flag. All fields are set once by the constructor.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/** A stroke: dash offset and pattern, colour, opacity, width, cap, join, miter limit, visibility. */
public class StrokeShape implements ContentModel {
  private final String name;
  private final FloatKeyframeAnimation3 offset;
  /**
   * Each entry of the list is one animated dash or gap length.
   */
  private final List<FloatKeyframeAnimation3> lineDashPattern;
  private final OpacityValue color;
  private final IntegerKeyframeProvider opacity;
  private final FloatKeyframeAnimation3 width;
  private final ShapeStroke.LineCapType capType;
  private final ShapeStroke.LineJoinType joinType;
  /**
   * Unlike the width and the dash values, the miter limit is a plain float that does not animate.
   */
  private final float miterLimit;
  private final boolean hidden;

  public StrokeShape(String name, FloatKeyframeAnimation3 offset, List<FloatKeyframeAnimation3> lineDashPattern, OpacityValue color, IntegerKeyframeProvider opacity, FloatKeyframeAnimation3 width, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit, boolean hidden) {
    this.name = name;
    this.offset = offset;
    this.lineDashPattern = lineDashPattern;
    this.color = color;
    this.opacity = opacity;
    this.width = width;
    this.capType = capType;
    this.joinType = joinType;
    this.miterLimit = miterLimit;
    this.hidden = hidden;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return null;
  }
}
