/*
 * Value holder that GradientStrokeParser fills from one gradient-stroke JSON object. The
 * constructor stores every argument as given, and the getters return those same references. A
 * field whose key is missing stays null, except miterLimit (0) and hidden (false). lineDashPattern
 * is never null from the parser, though it may be empty.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/** A gradient stroke: gradient, its start and end points, and the stroke settings. */
public class GradientStroke implements ContentModel {
  private final String name;
  private final GradientType gradientType;
  private final GradientColorModel gradientColor;
  private final IntegerKeyframeProvider opacity;
  private final PointKeyframeAnimation startPoint;
  private final PointKeyframeAnimation endPoint;
  /**
   * Animatable stroke width read from "w".
   */
  private final FloatKeyframeAnimation3 width;
  /**
   * Picked by position in LineCapType.values(): the JSON number 1 maps to the first constant, 2 to
   * the second, and so on.
   */
  private final ShapeStroke.LineCapType capType;
  /**
   * Picked by position in LineJoinType.values(), in the same way as the cap type: JSON 1 is the
   * first constant.
   */
  private final ShapeStroke.LineJoinType joinType;
  /**
   * Read from "ml" as a double and narrowed to float; 0 when absent.
   */
  private final float miterLimit;
  /**
   * Dash and gap lengths in JSON order. When the JSON gave a single length, the parser has already
   * added it a second time, so a dash and a gap of equal length result.
   */
  private final List<FloatKeyframeAnimation3> lineDashPattern;
  /**
   * Taken from the dash entry named "o"; null when no such entry exists.
   */
  @Nullable private final FloatKeyframeAnimation3 dashOffset;
  private final boolean hidden;

  public GradientStroke(String name, GradientType gradientType, GradientColorModel gradientColor,
      IntegerKeyframeProvider opacity, PointKeyframeAnimation startPoint, PointKeyframeAnimation endPoint,
      FloatKeyframeAnimation3 width, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType,
      float miterLimit, List<FloatKeyframeAnimation3> lineDashPattern, @Nullable FloatKeyframeAnimation3 dashOffset,
      boolean hidden) {
    this.name = name;
    this.gradientType = gradientType;
    this.gradientColor = gradientColor;
    this.opacity = opacity;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.width = width;
    this.capType = capType;
    this.joinType = joinType;
    this.miterLimit = miterLimit;
    this.lineDashPattern = lineDashPattern;
    this.dashOffset = dashOffset;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public GradientType getGradientType() {
    return gradientType;
  }

  public GradientColorModel getGradientColor() {
    return gradientColor;
  }

  public IntegerKeyframeProvider getOpacity() {
    return opacity;
  }

  public PointKeyframeAnimation getStartPoint() {
    return startPoint;
  }

  public PointKeyframeAnimation getEndPoint() {
    return endPoint;
  }

  public FloatKeyframeAnimation3 getWidth() {
    return width;
  }

  public ShapeStroke.LineCapType getCapType() {
    return capType;
  }

  public ShapeStroke.LineJoinType getJoinType() {
    return joinType;
  }

  public float getMiterLimit() {
    return miterLimit;
  }

  public List<FloatKeyframeAnimation3> getLineDashPattern() {
    return lineDashPattern;
  }

  @Nullable public FloatKeyframeAnimation3 getDashOffset() {
    return dashOffset;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return null;
  }
}
