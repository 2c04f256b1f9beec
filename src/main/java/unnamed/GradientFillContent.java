/*
 * Draws a stroked path whose paint uses a linear or radial gradient driven by three keyframe
 * animations: start point, end point and colors. The constructor registers each animation with the
 * layer and listens to it. On each draw, the current progress of the three animations becomes a
 * cache key, and a gradient shader is either reused from the matching cache or built from the
 * current values and then stored. A GRADIENT_COLOR value callback, when one is set, replaces the
 * colors given to the shader. The chosen shader receives the parent matrix and is set on the paint
 * before the base class draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

/**
 * 使用渐变着色的描边内容
 */
public class GradientFillContent extends BaseStrokeContent {

    /** 缓存步长 */
    private static final int CACHE_SCALE = 32;

    /** 线性渐变缓存，key 由起点、终点和颜色动画的进度计算得出 */
    private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    /** 径向渐变缓存，key 由起点、终点和颜色动画的进度计算得出 */
    private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    /** 渐变区域 */
    private final RectF bounds = new RectF();

    /** 名称 */
    private final String name;
    /** 渐变类型 */
    private final GradientType gradientType;
    /** 是否隐藏 */
    private final boolean hidden;
    /** 缓存的步数 */
    private final int cacheSteps;
    /** 渐变的颜色关键帧动画 */
    private final BaseKeyframeAnimation<com.airbnb.lottie.model.content.GradientColor, com.airbnb.lottie.model.content.GradientColor> colorAnimation;
    /** 开始渐变点的关键帧动画 */
    private final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    /** 结束渐变点的关键帧动画 */
    private final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;

    /** 颜色回调的关键动画 */
    @Nullable private ValueCallbackKeyframeAnimation colorCallbackAnimation;

    public GradientFillContent(LottieDrawable lottieDrawable, AnimationLayer layer, GradientStroke stroke){
        super(lottieDrawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(),
                stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
        this.name = stroke.getName();
        this.gradientType = stroke.getGradientType();
        this.hidden = stroke.isHidden();
        // Example: a 320-frame composition gives 320 / 32 = 10 steps, so each progress is rounded
        // to one of the levels 0 to 10 before hashing.
        this.cacheSteps = (int) (lottieDrawable.getComposition().getDurationFrames() / CACHE_SCALE);

        // 颜色渐变的关键帧动画
        colorAnimation = stroke.getGradientColor().createAnimation();
        // Each of the three animations is both listened to and added to the layer;
        // addValueCallback makes the same pair of calls for the color callback animation.
        colorAnimation.addListener(this);
        layer.addAnimation(colorAnimation);
        // 开始渐变点的关键帧动画
        startPointAnimation = stroke.getStartPoint().createAnimation();
        startPointAnimation.addListener(this);
        layer.addAnimation(startPointAnimation);
        // 结束渐变点的关键帧动画
        endPointAnimation = stroke.getEndPoint().createAnimation();
        endPointAnimation.addListener(this);
        layer.addAnimation(endPointAnimation);

    }

    /**
     * 如设置了颜色回调，用回调返回的颜色替换渐变颜色
     * @param originalColors 渐变原有的颜色数组
     * @return 渐变中使用的颜色数组
     */
    private int[] resolveColors(int[] originalColors) {
        if (colorCallbackAnimation == null) {
            return originalColors;
        }

        // When the lengths match, the callback colors are copied into the passed array itself and
        // that array is returned; otherwise a new array of the callback's length is filled.
        Integer[] callbackColors = (Integer[]) colorCallbackAnimation.getValue();
        int[] colors;
        if (originalColors.length == callbackColors.length) {
            colors = originalColors;
        } else {
            colors = new int[callbackColors.length];
        }

        for (int i = 0; i < callbackColors.length; i++) {
            colors[i] = callbackColors[i];
        }
        return colors;
    }

    /**
     * 根据起点、终点和颜色动画的进度计算缓存 key
     */
    private int computeCacheKey() {
        // Example with 10 steps: start progress 0.5, end progress 0 and color progress 1.0 give 5,
        // 0 and 10; the zero is skipped, so the key is 17·31·5·31·10 = 816850.
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
        int colorProgress = Math.round(colorAnimation.getProgress() * cacheSteps);
        int hash = 17;
        // 开始渐变点的哈希
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        // 结束渐变点的哈希
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        // 过度色的哈希
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    /**
     * 创建线性渐变
     */
    private LinearGradient createLinearGradient() {
        int hash = computeCacheKey();
        LinearGradient gradient = linearGradientCache.get(hash);
        // On a hit, the shader built earlier for the same key is returned without reading the
        // animations' current values.
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        com.airbnb.lottie.model.content.GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        // CLAMP carries the end colors beyond the start and end points.
        LinearGradient linearGradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
                colors, positions, Shader.TileMode.CLAMP);
        // Linear and radial shaders live in separate maps, so one key can hold one shader of each
        // kind.
        linearGradientCache.put(hash, linearGradient);
        return linearGradient;

    }

    /**
     * 创建径向渐变，以开始点为圆心，到结束点的距离为半径
     */
    private RadialGradient createRadialGradient() {
        int hash = computeCacheKey();
        RadialGradient gradient = radialGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }
        // 渐变的圆心
        PointF startPoint = startPointAnimation.getValue();
        // 渐变的结束点
        PointF endPoint = endPointAnimation.getValue();
        com.airbnb.lottie.model.content.GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        // Radius example: center (0,0) and end point (3,4) give hypot(3,4) = 5.
        RadialGradient radialGradient = new RadialGradient(startPoint.x, startPoint.y,
                (float) Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y), colors,
                positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(hash, radialGradient);
        return radialGradient;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Only the gradient color property is handled here; every property first goes to the base
        // class.
        if (property == com.airbnb.lottie.LottieProperty.GRADIENT_COLOR) {
            if (callback == null) {
                // Clearing takes the callback animation off the layer before dropping it, so
                // resolveColors falls back to the keyframe colors.
                if (colorCallbackAnimation != null) {
                    layer.removeAnimation(colorCallbackAnimation);
                }
                colorCallbackAnimation = null;
            } else {
                // A new callback is wrapped in an animation, listened to and added to the layer,
                // in the same way as the three keyframe animations.
                colorCallbackAnimation =
                        new ValueCallbackKeyframeAnimation<>(callback);
                colorCallbackAnimation.addListener(this);
                layer.addAnimation(colorCallbackAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden content returns before any shader work or drawing.
        if (hidden) {
            return;
        }
        getBounds(bounds, parentMatrix, false);

        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            shader = createLinearGradient();
        } else {
            shader = createRadialGradient();
        }
        // The shader, cached or new, gets the current parent matrix as its local matrix each frame
        // and is installed on paint before super.draw.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }
}
