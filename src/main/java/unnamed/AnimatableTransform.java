/*
 * Turns a TransformModel into keyframe animations for anchor point, position, scale, rotation,
 * opacity, start and end opacity, skew and skew angle, and composes their current values into one
 * Matrix. An owning layer calls addAnimationsToLayer and addUpdateListener, drives all parts with
 * setProgress, then reads getMatrix or getMatrixForProgress. Any part may be absent, and the
 * progress and matrix methods skip null parts. applyValueCallback overrides a part at runtime,
 * creating a callback-driven animation for some parts the model lacked. Both matrix getters reset
 * and return the same Matrix instance.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;

import java.util.Collections;

public class AnimatableTransform {

    /**
     * Shared result of both matrix getters; a caller that keeps it past the next getter call must
     * copy it.
     */
    private final Matrix anchorMatrix = new Matrix();
    @NonNull
    private BaseKeyframeAnimation<?, PointF> position;
    @NonNull
    private BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    @NonNull
    private BaseKeyframeAnimation<FloatPair, FloatPair> scale;
    @NonNull
    private BaseKeyframeAnimation<Float, Float> rotation;
    @NonNull
    private BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable
    private FloatKeyframeAnimation skew;
    @Nullable
    private FloatKeyframeAnimation skewAngle;

    // Only allocated when a skew animation is present
    private final Matrix rotationMatrix;
    /**
     * Skew is never created after construction, because applyValueCallback only touches an
     * existing skew animation, so these are non-null whenever getMatrix enters its skew branch.
     */
    private final Matrix skewMatrix;
    private final Matrix skewRotationMatrix;
    private final float[] matrixValues;

    @Nullable
    private BaseKeyframeAnimation<?, Float> startOpacity;
    @Nullable
    private BaseKeyframeAnimation<?, Float> endOpacity;

    public AnimatableTransform(TransformModel model) {
        // Each part gets an animation only if the model defines it; otherwise the field stays null
        // and later null checks skip it.
        anchorPoint = model.getAnchorPoint() == null ? null : model.getAnchorPoint().createAnimation();
        position = model.getPosition() == null ? null : model.getPosition().createAnimation();
        scale = model.getScale() == null ? null : model.getScale().createAnimation();
        rotation = model.getRotation() == null ? null : model.getRotation().createAnimation();

        // The cast requires the model's skew to produce a FloatKeyframeAnimation, since getMatrix
        // reads it through getFloatValue.
        skew = model.getSkew() == null ? null : (FloatKeyframeAnimation) model.getSkew().createAnimation();
        if (skew != null) {
            rotationMatrix = new Matrix();
            skewMatrix = new Matrix();
            skewRotationMatrix = new Matrix();
            matrixValues = new float[9];
        } else {
            rotationMatrix = null;
            skewMatrix = null;
            skewRotationMatrix = null;
            matrixValues = null;
        }
        skewAngle = model.getSkewAngle() == null ? null : (FloatKeyframeAnimation) model.getSkewAngle().createAnimation();

        if (model.getOpacity() != null) {
            opacity = model.getOpacity().createAnimation();
        }
        if (model.getStartOpacity() != null) {
            startOpacity = model.getStartOpacity().createAnimation();
        } else {
            startOpacity = null;
        }
        if (model.getEndOpacity() != null) {
            endOpacity = model.getEndOpacity().createAnimation();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Zeroes all nine entries so each matrix built from the shared array starts clean; without
     * this, the sin term left at index 1 by the rotation matrix would leak into the skew matrix.
     */
    private void resetMatrixValues() {
        for(int i = 0; i < 9; i++) {
            matrixValues[i] = 0f;
        }
    }

    /**
     * Every field is passed as is, null ones included, unlike the guarded calls in
     * addUpdateListener and setProgress.
     */
    public void addAnimationsToLayer(AnimationLayer layer) {
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    public void addUpdateListener(BaseKeyframeAnimation.ValueChangedListener listener) {
        if (opacity != null) {
            opacity.addListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addListener(listener);
        }
        if (position != null) {
            position.addListener(listener);
        }
        if (scale != null) {
            scale.addListener(listener);
        }
        if (rotation != null) {
            rotation.addListener(listener);
        }
        if (skew != null) {
            skew.addListener(listener);
        }
        if (skewAngle != null) {
            skewAngle.addListener(listener);
        }
    }

    /**
     * Returns true when the property was applied; properties are matched by identity with the
     * LottieProperty constants. A missing anchor, position, scale, rotation or opacity is replaced
     * by a ValueCallbackKeyframeAnimation with a neutral start value (origin, default FloatPair, 0
     * degrees, opacity 100). Start and end opacity, skew and skew angle are handled only when
     * their animation already exists; otherwise the method returns false.
     */
    public <T> boolean applyValueCallback(T property, @Nullable ValueCallback<T> callback) {
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                // A newly created animation has no listener and belongs to no layer; only later
                // calls to addAnimationsToLayer or addUpdateListener reach it.
                anchorPoint = new ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                anchorPoint.setValueCallback((ValueCallback<PointF>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                position.setValueCallback((ValueCallback<PointF>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new ValueCallbackKeyframeAnimation(callback, new FloatPair());
            } else {
                scale.setValueCallback((ValueCallback<FloatPair>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new ValueCallbackKeyframeAnimation(callback, 0f);
            } else {
                rotation.setValueCallback((ValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (opacity == null) {
                opacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                opacity.setValueCallback((ValueCallback<Integer>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity != null) {
            if (startOpacity == null) {
                startOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                startOpacity.setValueCallback((ValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity != null) {
            if (endOpacity == null) {
                endOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                endOpacity.setValueCallback((ValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW && skew != null) {
            if (skew == null) {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skew.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE && skewAngle != null) {
            if (skewAngle == null) {
                skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skewAngle.setValueCallback((ValueCallback<Float>) callback);
        } else {
            return false;
        }
        return true;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Float> getEndOpacity() {
        return endOpacity;
    }

    /**
     * Steps are pre-concatenated, so a point goes through them in reverse code order: shifted by
     * minus the anchor, scaled, skewed, rotated, then moved by position. For example, anchor (10,
     * 10) and position (50, 50) with no rotation, skew or scale map the point (10, 10) to (50,
     * 50).
     */
    public Matrix getMatrix() {
        anchorMatrix.reset();
        if (position != null) {
            PointF pos = position.getValue();
            // Zero offsets, zero rotation and unit scale are skipped, which only avoids no-op
            // concatenations.
            if (pos.x != 0 || pos.y != 0) {
                anchorMatrix.preTranslate(pos.x, pos.y);
            }
        }
        if (rotation != null) {
            // Callback animations return the value through getValue; any other rotation animation
            // must be a FloatKeyframeAnimation for this cast, and it is read through
            // getFloatValue.
            float rotation = this.rotation instanceof ValueCallbackKeyframeAnimation ?
                    this.rotation.getValue() :
                    ((FloatKeyframeAnimation)this.rotation).getFloatValue();
            if (rotation != 0) {
                anchorMatrix.preRotate(rotation);
            }
        }
        if (skew != null) {
            // The skew axis angle is 90 minus skewAngle, in degrees; with no skewAngle, cos is 0
            // and sin is 1, the 90-degree case. For example, skewAngle 90 gives an axis angle of
            // 0, so cos is 1 and sin is 0.
            float cosAngle = skewAngle == null ? 0 : (float)Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
            float sinAngle = skewAngle == null ? 1 : (float)Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
            float tanSkew = (float)Math.tan(Math.toRadians(skew.getFloatValue()));

            resetMatrixValues();
            // Matrix.setValues takes row-major 3x3 values, so indices 0, 1, 3 and 4 form the 2x2
            // linear part; here it is [[cos, sin], [-sin, cos]], a rotation by minus the axis
            // angle.
            matrixValues[0] = cosAngle;
            matrixValues[1] = sinAngle;
            matrixValues[3] = -sinAngle;
            matrixValues[4] = cosAngle;
            matrixValues[8] = 1;
            rotationMatrix.setValues(matrixValues);

            resetMatrixValues();
            matrixValues[0] = 1;
            // Shear giving y' = y + tanSkew * x; for example, a skew of 45 degrees gives tanSkew
            // 1, so (2, 0) maps to (2, 2).
            matrixValues[3] = tanSkew;
            matrixValues[4] = 1;
            matrixValues[8] = 1;
            skewMatrix.setValues(matrixValues);

            resetMatrixValues();
            // Transpose of rotationMatrix, which rotates back by the axis angle.
            matrixValues[0] = cosAngle;
            matrixValues[1] = -sinAngle;
            matrixValues[3] = sinAngle;
            matrixValues[4] = cosAngle;
            matrixValues[8] = 1;
            skewRotationMatrix.setValues(matrixValues);

            // Together these form skewRotation × skew × rotation: a point is rotated onto the skew
            // axis, sheared, then rotated back, and the result sits after rotation and before
            // scale in the chain.
            skewMatrix.preConcat(rotationMatrix);
            skewRotationMatrix.preConcat(skewMatrix);
            anchorMatrix.preConcat(skewRotationMatrix);
        }
        if (scale != null) {
            FloatPair scaleValue = scale.getValue();
            if (scaleValue.getX() != 1 || scaleValue.getY() != 1) {
                anchorMatrix.preScale(scaleValue.getX(), scaleValue.getY());
            }
        }
        if (anchorPoint != null) {
            PointF anchor = anchorPoint.getValue();
            if (anchor.x != 0 || anchor.y != 0) {
                anchorMatrix.preTranslate(-anchor.x, -anchor.y);
            }
        }
        return anchorMatrix;
    }

    /**
     * Builds a partial transform from identity toward the current position, scale and rotation,
     * without skew or anchor translation. Position and rotation grow linearly, while scale grows
     * geometrically through pow, so progress 0 gives identity and 1 gives the full values. For
     * example, progress 0.5 with position (100, 40), scale 4 and rotation 90 gives a shift of (50,
     * 20), a scale of 2 and 45 degrees.
     */
    public Matrix getMatrixForProgress(float progress) {
        PointF position = this.position == null ? null : this.position.getValue();
        FloatPair scale = this.scale == null ? null : this.scale.getValue();
        anchorMatrix.reset();
        if (position != null) {
            anchorMatrix.preTranslate(position.x * progress, position.y * progress);
        }
        if (scale != null) {
            anchorMatrix.preScale(
                    (float) Math.pow(scale.getX(), progress),
                    (float) Math.pow(scale.getY(), progress)
            );
        }
        if (rotation != null) {
            float rotation = this.rotation.getValue();
            PointF anchor = this.anchorPoint == null ? null : anchorPoint.getValue();
            // Rotation pivots on the anchor point, or on the origin when there is no anchor
            // animation.
            anchorMatrix.preRotate(rotation * progress, anchor == null ? 0 : anchor.x, anchor == null ? 0 : anchor.y);
        }
        return anchorMatrix;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Integer> getOpacity() {
        return opacity;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Float> getStartOpacity() {
        return startOpacity;
    }

    /**
     * Moves every existing animation to the same progress; the matrix getters read the resulting
     * values, so call this before them.
     */
    public void setProgress(float progress) {
        if (opacity != null) {
            opacity.setProgress(progress);
        }
        if (startOpacity != null) {
            startOpacity.setProgress(progress);
        }
        if (endOpacity != null) {
            endOpacity.setProgress(progress);
        }
        if (anchorPoint != null) {
            anchorPoint.setProgress(progress);
        }
        if (position != null) {
            position.setProgress(progress);
        }
        if (scale != null) {
            scale.setProgress(progress);
        }
        if (rotation != null) {
            rotation.setProgress(progress);
        }
        if (skew != null) {
            skew.setProgress(progress);
        }
        if (skewAngle != null) {
            skewAngle.setProgress(progress);
        }
    }
}
