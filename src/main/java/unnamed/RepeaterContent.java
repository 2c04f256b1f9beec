/*
 * Draws a Lottie repeater: the contents before it in its list are drawn several times. Each copy
 * is moved by the repeater transform at its own progress and faded between a start and an end
 * opacity. absorbContent must run before draw, getBounds, getPath or setContents, because
 * contentGroup is null until then. Any change to the copies, offset or transform animations
 * invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathContent, GreedyContent, BaseKeyframeAnimation.ValueChangedListener, KeyPathElementContent {
  /**
   * Scratch matrix shared by draw and getPath, reloaded for every copy.
   */
  private final Matrix matrix = new Matrix();
  /**
   * getPath resets and returns this same Path, so a previously returned result changes on the next
   * call.
   */
  private final Path path = new Path();
  private final LottieDrawable drawable;
  private final AnimationLayer layer;

  private final String name;
  private final boolean hidden;

  private final BaseKeyframeAnimation<Float, Float> copiesAnimation;
  private final BaseKeyframeAnimation<Float, Float> offsetAnimation;
  private final AnimatableTransform transform;

  @Nullable private ContentGroup contentGroup;

  /**
   * Each animation is added to the layer and listened to, so a change in any of them reaches
   * onValueChanged.
   */
  public RepeaterContent(LottieDrawable lottieDrawable, AnimationLayer layer,
      Repeater repeater) {
    this.drawable = lottieDrawable;
    this.layer = layer;
    name = repeater.getName();
    hidden = repeater.isHidden();
    copiesAnimation = repeater.getCopies().createAnimation();
    layer.addAnimation(copiesAnimation);
    copiesAnimation.addListener(this);
    offsetAnimation = repeater.getOffset().createAnimation();
    layer.addAnimation(offsetAnimation);
    offsetAnimation.addListener(this);
    transform = repeater.getTransform().toContent();
    transform.addAnimationsToLayer(layer);
    transform.addUpdateListener(this);
  }

  @Override
  public void onValueChanged() {
    drawable.invalidateSelf();
  }

  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    contentGroup.setContents(contentsBefore, contentsAfter);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    // Transform properties get the first chance; properties other than copies and offset are
    // ignored.
    if (transform.applyValueCallback(property, callback)) {
      return;
    }

    if (property == com.airbnb.lottie.LottieProperty.REPEATER_COPIES) {
      copiesAnimation.setValueCallback((ValueCallback<Float>) callback);
    } else if (property == com.airbnb.lottie.LottieProperty.REPEATER_OFFSET) {
      offsetAnimation.setValueCallback((ValueCallback<Float>) callback);
    }
  }

  @Override public void resolveKeyPath(
      com.airbnb.lottie.model.KeyPath keyPath, int depth, List<com.airbnb.lottie.model.KeyPath> accumulator,
      com.airbnb.lottie.model.KeyPath currentPartialKeyPath) {
    MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    contentGroup.getBounds(outBounds, parentMatrix, applyParents);
  }

  /**
   * Given [A, B, R, C] with the iterator at the end, C and R are skipped, then B and A are removed
   * and collected. After reversal the group holds [A, B], and the list is left as [R, C].
   */
  @Override public void absorbContent(ListIterator<Content> contentsBefore) {
    if (contentGroup != null) {
      // The contents are only taken once.
      return;
    }

    // Skip elements after this repeater.
    while (contentsBefore.hasPrevious() && contentsBefore.previous() != this) {
    }

    List<Content> contents = new ArrayList<>();
    while (contentsBefore.hasPrevious()) {
      contents.add(contentsBefore.previous());
      contentsBefore.remove();
    }

    Collections.reverse(contents);
    contentGroup = new ContentGroup(drawable, layer, "Repeater", hidden, contents, null);
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    float copies = copiesAnimation.getValue();
    float offset = offsetAnimation.getValue();
    float startOpacity = transform.getStartOpacity().getValue() / 100f;
    float endOpacity = transform.getEndOpacity().getValue() / 100f;

    // The copy count is truncated, so 3.7 draws three copies, i = 2, 1, 0, at progress i + offset.
    // The highest index is drawn first, so copy 0 ends on top. A count of zero or less draws
    // nothing.
    for (int i = (int) copies - 1; i >= 0; i--) {
      // Reloaded from the parent on each pass, so copy transforms never build on one another.
      matrix.set(parentMatrix);
      matrix.preConcat(transform.getMatrixForProgress(i + offset));
      // i / copies uses the float count. With copies 4, start 100, end 0 and parentAlpha 255, copy
      // 3 gets 255 × 0.25 = 63.75, drawn as 63.
      float opacity = parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, i / copies);
      contentGroup.draw(canvas, matrix, (int) opacity);
    }
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    Path contentPath = contentGroup.getPath();
    path.reset();

    float copies = copiesAnimation.getValue();
    float offset = offsetAnimation.getValue();

    // Unlike draw, no parent matrix applies here; each copy's path is placed only by the repeater
    // transform.
    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(transform.getMatrixForProgress(i + offset));
      path.addPath(contentPath, matrix);
    }

    return path;
  }
}
