/*
 * Interpolates PointF keyframe values by blending x and y linearly and separately, with an
 * optional Interpolator handed to the superclass.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.utils.MiscUtils;

public class PointFKeyframe extends FloatKeyframeAnimation2<PointF> {
    public PointFKeyframe(PointF startValue, PointF endValue) {
        super(startValue, endValue);
    }

    public PointFKeyframe(PointF startValue, PointF endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    /**
     * One PointF is reused for every result, so each interpolate call overwrites what the last
     * call returned; callers must copy it to keep it.
     */
    private final PointF reusablePoint = new PointF();

    @Override
    PointF interpolate(PointF startValue, PointF endValue, float progress) {
        // E.g. start (0, 0), end (10, 20) and progress 0.5 give (5, 10).
        float x = MiscUtils.lerp(startValue.x, endValue.x, progress);
        float y = MiscUtils.lerp(startValue.y, endValue.y, progress);
        reusablePoint.set(x, y);
        return reusablePoint;
    }
}
