/*
 * Lottie float value callback that adds a fixed offset to the animation's own interpolated value.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;

public class StaticFloatCallback extends ValueCallback<Float> {
    public StaticFloatCallback() {
        super();
    }

    public StaticFloatCallback(@NonNull Float staticValue) {
        super(staticValue);
    }

    /**
     * Throws when no static value exists, because the no-argument constructor leaves value null.
     */
    public Float getStaticValue(LottieFrameInfo<Float> frameInfo){
        if(value == null) throw new IllegalArgumentException("You must provide a static value in the constructor " +
                ", call setValue, or override getValue.");
        return value;
    }
    /**
     * Interpolates between the keyframe start and end at the interpolated progress, then adds the
     * offset. For example, start 10, end 20, progress 0.5 and static value 3 give 18.
     */
    @Override
    public Float getValue(LottieFrameInfo<Float> frameInfo) {
        return MiscUtils.lerp(frameInfo.getStartValue(), frameInfo.getEndValue(), frameInfo.getInterpolatedKeyframeProgress()) +
                getStaticValue(frameInfo);
    }
}
