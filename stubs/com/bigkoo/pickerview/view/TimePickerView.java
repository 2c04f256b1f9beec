// Small working replacement of Android-PickerView's TimePickerView (the library is not served here): the year,
// month and day wheels of the caller's layout, in solar or lunar dates (converted by cn.6tail:lunar), shown over the
// decor view or in a dialog; returnData hands the chosen date, within the range, to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.List;

import unnamed.PickerViewConfig;

public class TimePickerView {
    private final PickerViewConfig config;
    private final View rootView;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    /** In lunar mode the month wheel holds the index of the month in its lunar year (leap months included). */
    private boolean lunar;
    private Dialog dialog;

    public TimePickerView(PickerViewConfig config) {
        this.config = config;
        rootView = LayoutInflater.from(config.context).inflate(config.layoutResId, config.decorView, false);
        rootView.setBackgroundColor(config.wheelBgColor);
        if (config.customListener != null) {
            config.customListener.customLayout(rootView);
        }
        year = rootView.findViewById(R.id.year);
        month = rootView.findViewById(R.id.month);
        day = rootView.findViewById(R.id.day);
        // Only the year, month and day wheels are bound, and only the first three visibleTypeFlags
        // are read. The library's picker also drives hour, minute and second wheels, which this
        // one leaves out, so selectedDate takes the time of day from config.date.
        WheelView[] wheels = {year, month, day};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(config.visibleTypeFlags[i] ? View.VISIBLE : View.GONE);
            wheels[i].setWrapSelectorWheel(config.isCyclic);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged());
        }
        showDate(config.date != null ? config.date : Calendar.getInstance());
    }

    public void show() {
        if (config.isDialog) {
            dialog = new Dialog(config.context);
            dialog.setContentView(rootView);
            dialog.show();
        } else if (rootView.getParent() == null) {
            config.decorView.addView(rootView);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            config.decorView.removeView(rootView);
        }
    }

    /** Switches the wheels between solar and lunar dates; they keep the date that they show. */
    public void setLunarCalendar(boolean lunar) {
        Calendar date = selectedDate();
        this.lunar = lunar;
        showDate(date);
    }

    public void returnData() {
        if (config.timeSelectListener != null) {
            // The second argument is rootView; in the library it is the view passed to show(View),
            // an overload this class lacks.
            config.timeSelectListener.onTimeSelect(selectedDate().getTime(), rootView);
        }
    }

    private void onWheelChanged() {
        fill(year.getValue(), month.getValue(), day.getValue());
        if (config.timeSelectChangeListener != null) {
            config.timeSelectChangeListener.onDateChanged(selectedDate().getTime());
        }
    }

    private void showDate(Calendar date) {
        if (!lunar) {
            fill(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
            return;
        }
        Lunar lunarDay = Lunar.fromDate(date.getTime());
        List<LunarMonth> months = LunarYear.fromYear(lunarDay.getYear()).getMonthsInYear();
        int index = 0;
        while (months.get(index).getMonth() != lunarDay.getMonth()) {
            index++;
        }
        fill(lunarDay.getYear(), index, lunarDay.getDay());
    }

    /** Sets the wheels' ranges for the year and month given, and their values. */
    private void fill(int yearValue, int monthValue, int dayValue) {
        if (!lunar) {
            // config.startDate and config.endDate must both be set here; the library falls back to
            // a default year range when they are null.
            setRange(year, config.startDate.get(Calendar.YEAR), config.endDate.get(Calendar.YEAR), null, yearValue);
            setRange(month, 1, 12, null, monthValue);
            Calendar first = Calendar.getInstance();
            first.set(year.getValue(), month.getValue() - 1, 1);
            setRange(day, 1, first.getActualMaximum(Calendar.DAY_OF_MONTH), null, dayValue);
            return;
        }
        setRange(year, lunarYear(config.startDate), lunarYear(config.endDate), null, yearValue);
        List<LunarMonth> months = LunarYear.fromYear(year.getValue()).getMonthsInYear();
        String[] monthNames = new String[months.size()];
        for (int i = 0; i < monthNames.length; i++) {
            monthNames[i] = Lunar.fromYmd(year.getValue(), months.get(i).getMonth(), 1).getMonthInChinese() + "月";
        }
        setRange(month, 0, monthNames.length - 1, monthNames, monthValue);
        LunarMonth lunarMonth = months.get(month.getValue());
        String[] dayNames = new String[lunarMonth.getDayCount()];
        for (int i = 0; i < dayNames.length; i++) {
            dayNames[i] = Lunar.fromYmd(year.getValue(), lunarMonth.getMonth(), i + 1).getDayInChinese();
        }
        setRange(day, 1, dayNames.length, dayNames, dayValue);
    }

    private static int lunarYear(Calendar date) {
        return Lunar.fromDate(date.getTime()).getYear();
    }

    private static void setRange(WheelView wheel, int min, int max, String[] names, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    /** The date that the wheels show, at the time of day of the picker's first date, kept within the range. */
    private Calendar selectedDate() {
        Calendar date = Calendar.getInstance();
        if (config.date != null) {
            date.setTime(config.date.getTime());
        }
        int y = year.getValue();
        int m = month.getValue();
        int d = day.getValue();
        if (lunar) {
            List<LunarMonth> months = LunarYear.fromYear(y).getMonthsInYear();
            LunarMonth lunarMonth = months.get(Math.min(m, months.size() - 1));
            Solar solar = Lunar.fromYmd(y, lunarMonth.getMonth(), Math.min(d, lunarMonth.getDayCount())).getSolar();
            y = solar.getYear();
            m = solar.getMonth();
            d = solar.getDay();
        }
        date.set(y, m - 1, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(d, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (date.before(config.startDate)) {
            date.setTime(config.startDate.getTime());
        } else if (date.after(config.endDate)) {
            date.setTime(config.endDate.getTime());
        }
        return date;
    }
}
