/*
 * Animates a point between keyframes. Unless a value callback supplies a point, it linearly
 * interpolates between each keyframe's start and end points.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation2 extends BaseKeyframeAnimation<PointF, PointF> {

    private final PointF reusablePoint = new PointF();

    public PointKeyframeAnimation2(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        PointF startValue = keyframe.startValue;
        PointF endValue = keyframe.endValue;
        // A non-null result from the callback replaces interpolation. A null result falls back to
        // the linear blend.
        if (valueCallback != null) {
            PointF value = valueCallback.getInterpolatedValue(keyframe.startFrame, keyframe.endFrame,
                    startValue, endValue, keyframeProgress,
                    getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }

        // Each axis is blended separately. For example, start (0,0), end (10,20) at progress 0.25
        // gives (2.5,5). The same PointF is returned on every call, so a caller that keeps the
        // result must copy it before the next call.
        reusablePoint.set(startValue.x + (endValue.x - startValue.x) * keyframeProgress,
                startValue.y + (endValue.y - startValue.y) * keyframeProgress);
        return reusablePoint;
    }
}
