/*
 * Collects time picker options in one PickerViewConfig, created for the time type, and hands it to
 * a new TimePickerView. The constructor stores the context and the selection listener. Each setter
 * writes one or two config fields and returns this, so calls chain in any order, and a repeated
 * setter keeps only its last value. build() may be called more than once, and each call makes a
 * new view from the same config object.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Builds a time picker: collects its options in a PickerViewConfig. */
public class TimePickerBuilder {
    private final PickerViewConfig config = new PickerViewConfig(PickerViewConfig.TYPE_TIME);

    public TimePickerBuilder(Context context, TimeSelectListener listener) {
        config.context = context;
        config.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnDateChangedListener listener) {
        config.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        config.date = date;
        return this;
    }

    /**
     * Both bounds are stored as given: nothing here checks that startDate comes before endDate, or
     * that the date from setDate lies between them.
     */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }

    /**
     * The resource and its listener are replaced together, so calling this again drops the earlier
     * listener.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomLayoutListener listener) {
        config.layoutResId = res;
        config.customListener = listener;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        config.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        config.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        config.wheelBgColor = bgColor;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        config.isCyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSize) {
        config.itemTextSize = textSize;
        return this;
    }

    /** Which of year, month, day, hour, minute and second the picker shows. */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is kept by reference, so changing its elements after this call also changes
        // what the config holds.
        config.visibleTypeFlags = type;
        return this;
    }

    public TimePickerBuilder setDialog(boolean dialog) {
        config.isDialog = dialog;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(config);
    }
}
