/*
 * Lottie stroke content that draws the paths of the path contents after it, using a paint whose
 * width, opacity and dash pattern come from keyframe animations. The constructor builds those
 * animations and registers them with the layer, which moves them to its progress. It also listens
 * to them, so any value change invalidates the drawable. setContents collects the paths, and draw
 * and getBounds each rebuild one combined path from them under the parent matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Strokes the paths of the contents after it with an animated width, opacity and dash pattern. */
public abstract class BaseStrokeContent
    implements BaseKeyframeAnimation.ValueChangedListener, KeyPathElementContent, DrawingContent {
  private final Path path = new Path();
  private final RectF rect = new RectF();
  private final LottieDrawable lottieDrawable;
  protected final AnimationLayer layer;
  private final List<PathContent> paths = new ArrayList<>();
  /**
   * Reused buffer of dash and gap lengths, one slot per dash animation, refilled on every draw.
   */
  private final float[] dashPatternValues;
  final Paint paint = new LPaint(Paint.ANTI_ALIAS_FLAG);
  private final BaseKeyframeAnimation<?, Float> widthAnimation;
  private final BaseKeyframeAnimation<?, Integer> opacityAnimation;
  private final List<BaseKeyframeAnimation<?, Float>> dashPatternAnimations = new ArrayList<>();
  @Nullable private final BaseKeyframeAnimation<?, Float> dashPatternOffsetAnimation;

  BaseStrokeContent(LottieDrawable lottieDrawable, AnimationLayer layer, Paint.Cap cap, Paint.Join join,
      float miterLimit, IntegerKeyframeProvider opacity, FloatKeyframeAnimation3 width,
      List<FloatKeyframeAnimation3> dashPattern, @Nullable FloatKeyframeAnimation3 offset) {
    this.lottieDrawable = lottieDrawable;
    this.layer = layer;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(cap);
    paint.setStrokeJoin(join);
    paint.setStrokeMiter(miterLimit);
    opacityAnimation = opacity.createAnimation();
    widthAnimation = width.createAnimation();
    dashPatternOffsetAnimation = offset == null ? null : offset.createAnimation();
    for (int i = 0; i < dashPattern.size(); i++) {
      dashPatternAnimations.add(dashPattern.get(i).createAnimation());
    }
    dashPatternValues = new float[dashPattern.size()];
    // A separate list is used so that adding opacity, width and the optional offset does not grow
    // dashPatternAnimations; each animation in it goes to the layer and gets this as its listener.
    List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>(dashPatternAnimations);
    animations.add(opacityAnimation);
    animations.add(widthAnimation);
    if (dashPatternOffsetAnimation != null) {
      animations.add(dashPatternOffsetAnimation);
    }
    for (int i = 0; i < animations.size(); i++) {
      layer.addAnimation(animations.get(i));
      animations.get(i).addListener(this);
    }
  }

  @Override public void onValueChanged() {
    // Any change in an animated value invalidates the whole drawable, so it redraws with the new
    // paint values.
    lottieDrawable.invalidateSelf();
  }

  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Only path contents after this stroke are kept, in list order; repeated calls add to the
    // paths already held.
    for (int i = 0; i < contentsAfter.size(); i++) {
      if (contentsAfter.get(i) instanceof PathContent) {
        paths.add((PathContent) contentsAfter.get(i));
      }
    }
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Opacity runs from 0 to 100 and parent alpha from 0 to 255, so parent alpha 255 with opacity
    // 50 gives 255 × 0.5 = 127.5, truncated to 127. The clamp keeps the result within 0 to 255.
    int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
    paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
    // Width and dash lengths are multiplied by the parent matrix's scale, so the stroke grows with
    // the layer.
    float scale = Utils.getScale(parentMatrix);
    paint.setStrokeWidth(widthAnimation.getValue() * scale);
    // A width of zero or less returns before any path is built or drawn.
    if (paint.getStrokeWidth() <= 0) {
      return;
    }
    if (!dashPatternAnimations.isEmpty()) {
      // Before scaling, even slots (dashes) have a floor of 1 and odd slots (gaps) a floor of 0.1,
      // so a dash of 0 at scale 2 becomes 2.
      for (int i = 0; i < dashPatternValues.length; i++) {
        // A zero-length dash or gap would draw nothing or everything.
        dashPatternValues[i] = Math.max(dashPatternAnimations.get(i).getValue(), i % 2 == 0 ? 1f : 0.1f) * scale;
      }
      float offset = dashPatternOffsetAnimation == null ? 0f : dashPatternOffsetAnimation.getValue() * scale;
      paint.setPathEffect(new DashPathEffect(dashPatternValues, offset));
    }
    canvas.drawPath(buildPath(parentMatrix), paint);
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    buildPath(parentMatrix).computeBounds(rect, false);
    // Bounds extend by half the animated width plus 1 on every side; a path spanning 0 to 10 with
    // width 4 gives bounds from -3 to 13.
    float halfWidth = widthAnimation.getValue() / 2f;
    outBounds.set(rect.left - halfWidth - 1, rect.top - halfWidth - 1,
        rect.right + halfWidth + 1, rect.bottom + halfWidth + 1);
  }

  private Path buildPath(Matrix parentMatrix) {
    // The shared path is reset on each call, so the Path returned stays valid only until the next
    // draw or getBounds.
    path.reset();
    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), parentMatrix);
    }
    return path;
  }

  @Override public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @SuppressWarnings("unchecked")
  @Override public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    // Only opacity and stroke width accept callbacks; any other property is ignored.
    if (property == LottieProperty.OPACITY) {
      opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
    } else if (property == LottieProperty.STROKE_WIDTH) {
      widthAnimation.setValueCallback((ValueCallback<Float>) callback);
    }
  }
}
