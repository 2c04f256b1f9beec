/*
 * Value holder that GradientFillParser fills from one gradient-fill JSON object. Every field is
 * final and set once by the constructor; a field whose JSON key is missing arrives as null, except
 * the fill rule and the hidden flag, which have defaults.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

/** A gradient fill: gradient, its start and end points, opacity, fill rule, visibility. */
public class GradientFill implements ContentModel {
  private final String name;
  /**
   * LINEAR when the JSON "t" is 1, RADIAL for any other number, and null when "t" is absent.
   */
  private final GradientType gradientType;
  /**
   * WINDING unless the JSON "r" is a number other than 1, which gives EVEN_ODD.
   */
  private final Path.FillType fillType;
  private final GradientColorModel gradientColor;
  private final IntegerKeyframeProvider opacity;
  /**
   * The gradient's start and end points come from "s" and "e"; each is null when its key is
   * missing.
   */
  private final PointKeyframeAnimation startPoint;
  private final PointKeyframeAnimation endPoint;
  /**
   * From "hd"; false when absent.
   */
  private final boolean hidden;

  public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
      GradientColorModel gradientColor, IntegerKeyframeProvider opacity, PointKeyframeAnimation startPoint,
      PointKeyframeAnimation endPoint, boolean hidden) {
    this.name = name;
    this.gradientType = gradientType;
    this.fillType = fillType;
    this.gradientColor = gradientColor;
    this.opacity = opacity;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.hidden = hidden;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return null;
  }
}
