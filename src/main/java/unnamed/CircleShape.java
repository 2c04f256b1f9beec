/*
 * Immutable Lottie content model for an ellipse. It holds a name, keyframed position, animated
 * size and the hidden and reversed flags, all fixed at construction.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/** An ellipse: name, position, size, direction, visibility. */
public class CircleShape implements ContentModel {
  private final String name;
  /**
   * Position keyframes map PointF to PointF, so the stored and the animated value types are the
   * same.
   */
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

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return null;
  }
}
