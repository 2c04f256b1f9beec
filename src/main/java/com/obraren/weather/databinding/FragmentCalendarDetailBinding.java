/*
 * Keeps the views of fragment_calendar_detail, which has the same almanac views as the activity's
 * layout, except that the lunar date line has the id tv_lunar_ymd. inflate builds the tree without
 * a parent and hands the root to the private constructor. The constructor finds each view by id
 * once and keeps it in a public final field. The action bar is wrapped in its own nested binding,
 * and getRoot returns the root unchanged.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

/** Binding of fragment_calendar_detail, the almanac page. */
public final class FragmentCalendarDetailBinding implements ViewBinding {
    private final View rootView;
    public final LayoutCalendarActionBarBinding actionbar;
    public final View contentLayout;
    public final TextView ivArrowLeft;
    public final TextView ivArrowRight;
    public final TextView tvLunarMonthDay;
    /**
     * Counterpart of tvLunarDate in ActivityCalendarDetailBinding; code that fills either screen
     * must use the field of its own binding.
     */
    public final TextView tvLunarYmd;
    public final TextView tvDayYi;
    public final TextView tvDayJi;
    public final TextView tvWuxing;
    public final TextView tvChongsha;
    public final TextView tvTianshen;
    public final TextView tvZhishen;
    public final TextView tvJishen;
    public final TextView tvXiongshen;
    public final TextView tvTaishen;
    public final TextView tvXingxiu;
    public final TextView tvBaiji;
    public final RecyclerView rvTimeLuck;

    /**
     * All lookups happen here, once, searching the tree under rootView; the fields never change
     * afterwards.
     */
    private FragmentCalendarDetailBinding(View rootView) {
        this.rootView = rootView;
        // Only the actionbar subtree is handed on, so the nested binding cannot reach views
        // outside it.
        actionbar = LayoutCalendarActionBarBinding.bind(rootView.findViewById(R.id.actionbar));
        contentLayout = rootView.findViewById(R.id.content_layout);
        ivArrowLeft = rootView.findViewById(R.id.iv_arrow_left);
        ivArrowRight = rootView.findViewById(R.id.iv_arrow_right);
        tvLunarMonthDay = rootView.findViewById(R.id.tv_lunar_month_day);
        tvLunarYmd = rootView.findViewById(R.id.tv_lunar_ymd);
        tvDayYi = rootView.findViewById(R.id.tv_day_yi);
        tvDayJi = rootView.findViewById(R.id.tv_day_ji);
        tvWuxing = rootView.findViewById(R.id.tv_wuxing);
        tvChongsha = rootView.findViewById(R.id.tv_chongsha);
        tvTianshen = rootView.findViewById(R.id.tv_tianshen);
        tvZhishen = rootView.findViewById(R.id.tv_zhishen);
        tvJishen = rootView.findViewById(R.id.tv_jishen);
        tvXiongshen = rootView.findViewById(R.id.tv_xiongshen);
        tvTaishen = rootView.findViewById(R.id.tv_taishen);
        tvXingxiu = rootView.findViewById(R.id.tv_xingxiu);
        tvBaiji = rootView.findViewById(R.id.tv_baiji);
        rvTimeLuck = rootView.findViewById(R.id.rv_time_luck);
    }

    @NonNull
    public static FragmentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root stands alone until the caller places
        // it.
        return new FragmentCalendarDetailBinding(inflater.inflate(R.layout.fragment_calendar_detail, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
