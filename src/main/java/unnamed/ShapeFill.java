/*
 * Immutable model of a shape's solid fill: its name, Android fill rule, an optional colour
 * animation, an optional opacity provider, and a hidden flag. ShapeFillParser builds it, and the
 * values are read back through the getters.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/** A shape's solid fill: colour and opacity animatables, fill rule, visibility. */
public class ShapeFill implements ContentModel {
  private final String name;
  private final Path.FillType fillType;
  /**
   * This is null when the parsed object had no "c" key.
   */
  @Nullable private final OpacityValue color;
  /**
   * This is null when the parsed object had no "o" key.
   */
  @Nullable private final IntegerKeyframeProvider opacity;
  private final boolean hidden;

  public ShapeFill(String name, Path.FillType fillType, @Nullable OpacityValue color,
      @Nullable IntegerKeyframeProvider opacity, boolean hidden) {
    this.name = name;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  /**
   * The fill rule is already resolved from the JSON's numeric code to an Android Path.FillType.
   */
  public Path.FillType getFillType() {
    return fillType;
  }

  @Nullable public OpacityValue getColor() {
    return color;
  }

  @Nullable public IntegerKeyframeProvider getOpacity() {
    return opacity;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return null;
  }
}
