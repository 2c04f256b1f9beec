package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class TransformModel implements ModifierContent, com.airbnb.lottie.model.content.ContentModel {
    @Nullable
    private final AnchorPointValue anchorPoint;
    @Nullable
    private final AnimatableValue<PointF, PointF> position;
    @Nullable
    private final RotationValue rotation;
    @Nullable
    private final FloatValue scale;
    @Nullable
    private final SkewValue skew;
    @Nullable
    private final FloatValue opacity;
    @Nullable
    private final FloatValue skewAngle;
    @Nullable
    private final FloatValue endOpacity;
    @Nullable
    private final FloatValue startOpacity;


    public TransformAnimation toContent() {
        return new TransformAnimation(this);
    }
    @Nullable
    public AnchorPointValue getAnchorPoint() {
        return this.anchorPoint;
    }

    @Nullable
    public FloatValue getSkewAngle() {
        return this.skewAngle;
    }

    @Nullable
    public SkewValue getSkew() {
        return this.skew;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getPosition() {
        return this.position;
    }

    @Nullable
    public FloatValue getScale() {
        return this.scale;
    }

    @Nullable
    public RotationValue getRotation() {
        return this.rotation;
    }

    @Nullable
    public FloatValue getEndOpacity() {
        return this.endOpacity;
    }

    @Nullable
    public FloatValue getStartOpacity() {
        return this.startOpacity;
    }

    @Nullable
    public FloatValue getOpacity() {
        return this.opacity;
    }

    public TransformModel() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public TransformModel(@Nullable AnchorPointValue anchorPoint, @Nullable AnimatableValue<PointF, PointF> position, @Nullable RotationValue rotation,@Nullable FloatValue scale, @Nullable SkewValue skew, @Nullable FloatValue opacity, @Nullable FloatValue skewAngle,@Nullable FloatValue endOpacity, @Nullable FloatValue startOpacity) {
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

    @Nullable
    @Override
    public Content a(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer) {
        return null;
    }
}
