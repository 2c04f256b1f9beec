/*
 * Gives a point for each frame by blending the keyframe's start and end points and then shifting
 * the result by a static point. getValue does the blending and asks getStaticValue for the shift,
 * so a subclass can override getStaticValue to change the shift for each frame.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * 在插值得到的点上再偏移一个静态值的点回调。
 */
public class AnimatablePointValue extends ValueCallback<PointF> {

    /** 复用同一个点，避免重复分配内存 */
    private final PointF point = new PointF();

    public AnimatablePointValue() {
        super();
    }

    public AnimatablePointValue(@NonNull PointF staticValue) {
        super(staticValue);
    }

    @Override
    public final PointF getValue(LottieFrameInfo<PointF> frameInfo) {
        point.set(
                MiscUtils.lerp(frameInfo.getStartValue().x, frameInfo.getEndValue().x, frameInfo.getInterpolatedKeyframeProgress()),
                MiscUtils.lerp(frameInfo.getStartValue().y, frameInfo.getEndValue().y, frameInfo.getInterpolatedKeyframeProgress()));
        PointF modified = getStaticValue(frameInfo);
        // Example: start (0,0), end (10,20) and progress 0.5 give (5,10); a static point of (1,1)
        // then moves it to (6,11).
        point.offset(modified.x, modified.y);
        // The same shared PointF is returned and overwritten on every call, so a caller that keeps
        // the point must copy it.
        return point;
    }

    public PointF getStaticValue(LottieFrameInfo<PointF> frameInfo) {
        // 未设置静态值时无法计算偏移
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , call " +
                    "setValue, or override getValue.");
        }
        return value;
    }
}
