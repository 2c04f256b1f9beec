/*
 * Holds nine optional animatable transform properties in final fields. Any of them may be null,
 * and the no-argument constructor leaves all nine null. toContent() wraps this model in an
 * AnimatableTransform. The two-argument toContent returns null, so this model yields no drawable
 * content.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ModifierContent;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class TransformModel implements ModifierContent, ContentModel {
    /**
     * All nine fields may be null, and the getters return them unchanged, so callers must check
     * each one.
     */
    @Nullable
    private final PointKeyframeAnimation anchorPoint;
    @Nullable
    private final KeyframeList<PointF, PointF> position;
    @Nullable
    private final FloatKeyframeAnimation3 rotation;
    @Nullable
    private final ColorKeyframeAnimation scale;
    @Nullable
    private final FloatKeyframeAnimation3 skew;
    @Nullable
    private final IntegerKeyframeProvider opacity;
    @Nullable
    private final FloatKeyframeAnimation3 skewAngle;
    @Nullable
    private final FloatKeyframeAnimation3 endOpacity;
    @Nullable
    private final FloatKeyframeAnimation3 startOpacity;


    /**
     * Passes this model itself, so the AnimatableTransform reads these same property objects.
     */
    public AnimatableTransform toContent() {
        return new AnimatableTransform(this);
    }
    @Nullable
    public PointKeyframeAnimation getAnchorPoint() {
        return this.anchorPoint;
    }

    @Nullable
    public FloatKeyframeAnimation3 getSkewAngle() {
        return this.skewAngle;
    }

    @Nullable
    public FloatKeyframeAnimation3 getSkew() {
        return this.skew;
    }

    @Nullable
    public KeyframeList<PointF, PointF> getPosition() {
        return this.position;
    }

    @Nullable
    public ColorKeyframeAnimation getScale() {
        return this.scale;
    }

    @Nullable
    public FloatKeyframeAnimation3 getRotation() {
        return this.rotation;
    }

    @Nullable
    public FloatKeyframeAnimation3 getEndOpacity() {
        return this.endOpacity;
    }

    @Nullable
    public FloatKeyframeAnimation3 getStartOpacity() {
        return this.startOpacity;
    }

    @Nullable
    public IntegerKeyframeProvider getOpacity() {
        return this.opacity;
    }

    public TransformModel() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are positional, and four of them share the type FloatKeyframeAnimation3. Swapping
     * rotation, skew, skewAngle, endOpacity or startOpacity still compiles but assigns the wrong
     * property.
     */
    public TransformModel(@Nullable PointKeyframeAnimation anchorPoint, @Nullable KeyframeList<PointF, PointF> position, @Nullable FloatKeyframeAnimation3 rotation,@Nullable ColorKeyframeAnimation scale, @Nullable FloatKeyframeAnimation3 skew, @Nullable IntegerKeyframeProvider opacity, @Nullable FloatKeyframeAnimation3 skewAngle,@Nullable FloatKeyframeAnimation3 endOpacity, @Nullable FloatKeyframeAnimation3 startOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.opacity = opacity;
        this.skewAngle = skewAngle;
        this.endOpacity = endOpacity;
        this.startOpacity = startOpacity;
    }

    /**
     * Returning null means a layer gets no content object from this model. Callers must accept
     * null, as the annotation states.
     */
    @Nullable
    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
