/*
 * Immutable model of a path shape: its name, an index number, the animated shape data as a
 * ShapePathValue, and a hidden flag, all set once by the constructor.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/** A path shape: name, index, animated shape data, visibility. */
public class ShapePath implements ContentModel {
  private final String name;
  /**
   * The index is stored exactly as it is passed in.
   */
  private final int index;
  private final ShapePathValue shapePath;
  private final boolean hidden;

  public ShapePath(String name, int index, ShapePathValue shapePath, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shapePath = shapePath;
    this.hidden = hidden;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return null;
  }
}
