package unnamed;

import androidx.annotation.NonNull;

public class StaticFloatCallback extends ValueCallback<Float> {
    public StaticFloatCallback() {
        super();
    }

    public StaticFloatCallback(@NonNull Float staticValue) {
        super(staticValue);
    }

    public Float getStaticValue(FrameInfo<Float> frameInfo){
        if(value == null) throw new IllegalArgumentException("You must provide a static value in the constructor " +
                ", call setValue, or override getValue.");
        return value;
    }
    @Override
    public Float getValue(FrameInfo<Float> frameInfo) {
        return MathUtils.lerp(frameInfo.getStartValue(), frameInfo.getEndValue(), frameInfo.getProgress()) +
                getStaticValue(frameInfo);
    }
}
