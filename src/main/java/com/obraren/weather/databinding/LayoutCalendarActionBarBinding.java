/*
 * Keeps the three views of the almanac page's action bar. There is no inflate: bind wraps a view
 * that is already in a parent tree, which both calendar detail bindings pass in as the view with
 * id actionbar. The constructor searches only that subtree for back_button, tv_date and iv_action.
 */
package com.obraren.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

/** Binding of layout_calendar_action_bar, the almanac page's action bar. */
public final class LayoutCalendarActionBarBinding implements ViewBinding {
    private final View rootView;
    public final TextView backButton;
    public final TextView tvDate;
    public final TextView ivAction;

    private LayoutCalendarActionBarBinding(View rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.back_button);
        tvDate = rootView.findViewById(R.id.tv_date);
        ivAction = rootView.findViewById(R.id.iv_action);
    }

    @NonNull
    public static LayoutCalendarActionBarBinding bind(@NonNull View rootView) {
        return new LayoutCalendarActionBarBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
