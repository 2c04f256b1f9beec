/*
 * Holds every option for a pickerview options picker or time picker as public, mutable fields with
 * defaults. The constructor only chooses the layout resource, and callers assign everything else
 * directly. Colours are ARGB ints, so each DEFAULT_* constant, with its 0xff alpha byte, is fully
 * opaque.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerViewConfig {
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;
    private static final int DEFAULT_WHITE = 0xffffffff;
    private static final int DEFAULT_BLUE  = 0xff057dff;
    private static final int DEFAULT_BLACK = 0xff000000;
    private static final int DEFAULT_GRAY =  0xfff5f5f5;
    public int layoutResId;
    public int bgColor = DEFAULT_BLACK;
    public int titleColor = DEFAULT_WHITE;
    public Context context;
    public Calendar date;
    public OptionsSelectListener optionsSelectListener;
    public TimeSelectListener timeSelectListener;
    public OnDateChangedListener timeSelectChangeListener;
    public OptionsChangeListener optionsChangeListener;
    public View.OnClickListener clickListener;
    public CustomLayoutListener customListener;
    public ViewGroup decorView;
    public String labelOptions1;
    public String labelOptions2;
    public String labelOptions3;
    public String labelUnit1;
    public String labelUnit2;
    public String labelUnit3;
    public String unitSeparator;
    /**
     * Holds six visibility flags, one per wheel. The first three default to shown and the last
     * three to hidden.
     */
    public boolean[] visibleTypeFlags = {
        true,true,true,
        false,false,false
    };
    public String titleText;
    public String cancelText;
    public String confirmText;
    public String separatorText;
    public String selectedLabel;
    public int itemsVisible;
    /**
     * Defaults to nine visible items, while itemsVisible starts at zero unless it is set.
     */
    public int itemsVisibleCount = 9;
    public int textGravity;
    public int textColorOut = 0xffa8a8a8;
    public int textColorCenter = 0xff2a2a2a;
    public int dividerColorLight = 0xffd5d5d5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public Typeface typeface = Typeface.MONOSPACE;
    public int startYear;
    public int endYear;
    public int startMonth;
    public int endMonth;
    public int startDay;
    public int endDay;
    /**
     * The four padding fields default to zero.
     */
    public int padingLeft;
    public int padingBottom;
    public int padingTop;
    public int padingRight;
    public DismissListener dismissListener;
    public boolean isLabelVisible = false;
    public boolean isDialog;
    public boolean isCenterLabel;
    public boolean isOutsideCancelable;
    public boolean isCancelable;
    public boolean isFocusable = true;
    public boolean isCustomFont = false;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isCyclic;
    public boolean isDecorFitting = false;
    public int titleGravity = Gravity.CENTER;
    public int contentGravity = Gravity.CENTER;
    public int cancelColor = DEFAULT_BLUE;
    public int confirmColor = DEFAULT_BLUE;
    public int wheelBgColor = DEFAULT_GRAY;
    /**
     * The line spacing factor defaults to 1.6, relative to a single line.
     */
    public float lineSpacingMultiplier = 1.6F;
    public int backgroundColor = DEFAULT_WHITE;
    public int titleSize = 18;
    public int itemTextSize = 18;
    public int defaultYear;
    public int defaultMonth;

    /**
     * This flag is separate from isLabelVisible; both start as false.
     */
    public boolean isLabelShown = false;

    /**
     * Any type other than TYPE_OPTIONS chooses the time layout, not just TYPE_TIME. For example,
     * passing 0 or 3 gives pickerview_time.
     */
    public PickerViewConfig(int type) {
        if (type == TYPE_OPTIONS) {
            layoutResId = R.layout.pickerview_options;
        } else {
            layoutResId = R.layout.pickerview_time;
        }
    }

}
