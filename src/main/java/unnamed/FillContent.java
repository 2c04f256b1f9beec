/*
 * Draws a solid-colour fill for one shape in a Lottie animation layer. The constructor turns the
 * fill's colour and opacity into keyframe animations registered on the layer. Any change to those
 * animations, or to an optional colour-filter animation, invalidates the drawable. setContents
 * gathers the path contents that follow this fill. draw and getBounds then rebuild one combined
 * path from them under the parent matrix on every call. The hidden flag stops drawing only; bounds
 * are still computed.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements KeyPathElementContent, BaseKeyframeAnimation.ValueChangedListener, DrawingContent {
    /**
     * Shared scratch path that both getBounds and draw reset and refill, so neither keeps a result
     * between calls.
     */
    private final Path path = new Path();
    private final Paint paint = new LPaint(Paint.ANTI_ALIAS_FLAG);
    private final AnimationLayer layer;
    private final String name;
    private final boolean hidden;
    /**
     * Path contents collected by setContents; each call appends to the list rather than replacing
     * it.
     */
    private final List<PathContent> paths = new ArrayList<>();
    private final LottieDrawable lottieDrawable;
    /**
     * Null when the fill lacks a colour or an opacity; the colour and alpha animations are either
     * both set or both null.
     */
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    private final BaseKeyframeAnimation<Integer, Integer> alphaAnimation;
    /**
     * Set only through a COLOR_FILTER value callback. While it is null, draw leaves the paint's
     * colour filter as it was.
     */
    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public FillContent(LottieDrawable lottieDrawable, AnimationLayer layer,
            ShapeFill fill) {
        this.layer = layer;
        name = fill.getName();
        hidden = fill.isHidden();
        this.lottieDrawable = lottieDrawable;
        // The colour and opacity animations are created only when both values are present, and the
        // path's fill type is set only in that same case.
        if (fill.getColor() != null && fill.getOpacity() != null) {
            path.setFillType(fill.getFillType());
            colorAnimation = fill.getColor().createAnimation();
            colorAnimation.addListener(this);
            layer.addAnimation(colorAnimation);
            alphaAnimation = fill.getOpacity().createAnimation();
            alphaAnimation.addListener(this);
            layer.addAnimation(alphaAnimation);
        } else {
            colorAnimation = null;
            alphaAnimation = null;
        }
    }

    /**
     * Redraws the drawable whenever any animation this fill listens to changes value.
     */
    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    /**
     * Takes only the contents after this fill, and only those that are PathContent; contentsBefore
     * is not used.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    /**
     * Routes a value callback by property identity. COLOR and OPACITY callbacks are set on the
     * existing animations. A COLOR_FILTER callback builds a new animation registered on the layer,
     * and a null callback clears it so draw stops applying it.
     */
    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        if (property == com.airbnb.lottie.LottieProperty.COLOR) {
            colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == com.airbnb.lottie.LottieProperty.OPACITY) {
            alphaAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == com.airbnb.lottie.LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((ValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void resolveKeyPath(com.airbnb.lottie.model.KeyPath keyPath, int depth, List<com.airbnb.lottie.model.KeyPath> keyPaths,
            com.airbnb.lottie.model.KeyPath currentPartialKeyPath) {
        MathUtils.resolveKeyPath(keyPath, depth, keyPaths, currentPartialKeyPath, this);
    }

    /**
     * Merges every collected path under parentMatrix, measures the result and widens it by one
     * pixel on each side.
     */
    @Override
    public void getBounds(RectF rect, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(rect, false);
        // Pad the bounds by one pixel on each side.
        rect.set(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        com.airbnb.lottie.L.beginSection("");
        paint.setColor(colorAnimation.getValue());
        // Opacity is a percentage scaled by the parent alpha. For example, parentAlpha 128 and
        // opacity 50 give 128/255 × 0.5 × 255 = 64, which is then clamped to 0..255.
        int alpha = (int) ((parentAlpha / 255f * alphaAnimation.getValue() / 100f) * 255);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));

        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // The path is rebuilt on every draw, so moved or reshaped child paths always show up.
        path.reset();

        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }

        canvas.drawPath(path, paint);
        com.airbnb.lottie.L.endSection("");
    }

    @Override
    public String getName() {
        return name;
    }
}
