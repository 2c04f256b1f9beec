/*
 * Shows the almanac details for one selected day. initView records today's key, builds the date
 * header and a horizontal time-luck list, subscribes to the view model's lunar LiveData and
 * requests data for selectedDate. The left and right arrows, the today button and the wheel
 * picker's confirm all change selectedDate and then call viewModel.loadLunarInfo. The observer
 * then fills the screen through bindLunarInfo. The fields selectedDate and todayDateKey are
 * shared, and comparing their yyyy-MM-dd forms decides whether the today button shows and which
 * tracking label is sent, while canSelect links the picker's scroll listener to its tab and
 * confirm buttons.
 */
package com.obraren.weather.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.weather.R
import com.obraren.weather.adapter.TimeLuckAdapter
import com.obraren.weather.databinding.FragmentCalendarDetailBinding
import com.obraren.weather.model.bean.LunarInfo
import com.obraren.weather.util.AppContextHolder
import com.obraren.weather.util.DensityUtils
import com.obraren.weather.viewmodel.CalendarDetailViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.nlf.calendar.Lunar
import org.joda.time.LocalDate
import unnamed.CustomLayoutListener
import unnamed.OnDateChangedListener
import unnamed.SensorsTracker
import unnamed.TimePickerBuilder

class CalendarDetailFragment : AbstractFragment<FragmentCalendarDetailBinding>(), View.OnClickListener {

    private val viewModel by viewModels<CalendarDetailViewModel>()

    /**
     * The day whose almanac is shown. bindLunarInfo reads it again when data arrives, so it must
     * be assigned before loadLunarInfo is called, as every caller here does.
     */
    private var selectedDate: Date? = null

    /**
     * Gives the yyyy-MM-dd key used to compare days, with a new formatter on each call in the
     * default time zone, so 08:00 and 23:59 on the same local day give equal keys.
     */
    private fun formatDate(date: Date?): String {
        LogUtils.d("getTime()", "choice date millis: ${date?.time}")
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    /**
     * Header text with year, two-digit month and two-digit day, each followed by its Chinese unit
     * character.
     */
    private fun formatChineseDate(date: Date?): String {
        return SimpleDateFormat("yyyy年MM月dd日").format(date)
    }

    /**
     * 1000*60*60 is computed as Int (3,600,000), and the final 24L widens it to Long, giving
     * 86,400,000 ms: a fixed span, not a calendar-aware day step.
     */
    private val oneDayMillis = 1000 * 60 * 60 * 24L

    /**
     * Set in initView and refreshed only by selectToday, so across midnight it keeps the earlier
     * day until the today button is pressed.
     */
    private var todayDateKey: String? = null
    /**
     * Kept in a field so that the custom layout's handlers, wired before build() returns, can
     * reach the picker later; each showDatePicker replaces it.
     */
    private var timePicker: TimePickerView? = null

    private var timeLuckAdapter: TimeLuckAdapter? = null
    /**
     * selectedDate and todayDateKey are assigned before setupDateView formats the header, and the
     * adapter is attached before observeLunarInfo triggers the first load that bindLunarInfo
     * pushes into it.
     */
    override fun initView() {
        StatusBarUtils.setLightMode(requireActivity(), false);
        selectedDate = Date()
        todayDateKey = formatDate(Date(System.currentTimeMillis()))
        setupDateView()

        timeLuckAdapter = TimeLuckAdapter()
        binding.rvTimeLuck.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvTimeLuck.adapter = timeLuckAdapter;
        observeLunarInfo();
        setupClickListeners();
    }

    /**
     * Tapping the header date opens the wheel picker and also sends the SDK's view-click event.
     */
    private fun setupDateView() {
        applyStatusBarPadding();
        binding.actionbar.tvDate.text = formatChineseDate(selectedDate);
        binding.actionbar.tvDate.setOnClickListener { showDatePicker(); SensorsDataAutoTrackHelper.trackViewOnClick(it); };
        setupDateIndicator();
    }

    /**
     * The arrows and the today button share onClick, while a tap on the content area only sends a
     * tracking event.
     */
    private fun setupClickListeners() {
        binding.ivArrowLeft.setOnClickListener(this);
        binding.ivArrowRight.setOnClickListener(this);
        binding.actionbar.ivAction.setOnClickListener(this);
        binding.contentLayout.setOnClickListener { onPageTrackClick(); SensorsDataAutoTrackHelper.trackViewOnClick(it); }
    }

    /**
     * The label depends on whether the selected day's key equals todayDateKey.
     */
    private fun onPageTrackClick() {
        SensorsTracker.trackAlmanacDetails(
            "点击页面",
            if (formatDate(selectedDate)
                    .equals(todayDateKey)
            ) "当前日期页面展示" else "其他日期页面展示"
        )
    }

    private fun showDatePicker() {
        SensorsTracker.trackAlmanacDetails(
            "点击时间",
            if (formatDate(selectedDate)
                    .equals(todayDateKey)
            ) "当前日期页面展示" else "其他日期页面展示"
        )
        // The picker opens on selectedDate, limited to 1901-01-01 through 2099-12-31. Calendar
        // months are zero-based here, so 0 is January and 11 is December.
        val initialDate = Calendar.getInstance()
        initialDate.setTime(selectedDate)

        val startDate = Calendar.getInstance()
        startDate.set(1901, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2099, 11, 31);
        // Each new picker starts unblocked; a flag left by an earlier picker's scroll does not carry over
        canSelect = true

        // This result callback runs only when onConfirmClick calls returnData. It stores the wheel
        // date and reloads, and the header text changes later in bindLunarInfo. The builder chain
        // shows only the year, month and day wheels, non-cyclic, inside the activity's content
        // view rather than as a dialog.
        timePicker = TimePickerBuilder(activity) { date, _ ->
            this.selectedDate = date;
            viewModel.loadLunarInfo(this.selectedDate);
            LogUtils.d("Don", formatDate(date));

        }.setTimeSelectChangeListener(
            object : OnDateChangedListener {
                // Runs on every wheel change and recomputes canSelect each time, so scrolling back
                // to an earlier date re-enables the buttons.
                override fun onDateChanged(date: Date) {
                    SensorsTracker.trackDatePop("选择其他日期")
                    // Past this instant the solar/lunar switch and confirm button stop working
                    if (date.getTime() > 4070963167000) {
                        canSelect = false
                        LogUtils.d("Don", formatDate(date));
                    } else {
                        canSelect = true
                    }
                }

            }
        )
            .setDate(initialDate)
            .setRangeDate(startDate, endDate)
            .setLayoutRes(R.layout.layout_timepick, object : CustomLayoutListener {
                // Fills the left half and outlines the right half, then switches the wheels to
                // solar. While canSelect is false, only the tracking calls run and the tabs keep
                // their look.
                fun onSolarTabClick(
                    tvSolar: TextView,
                    tvLunar: TextView,
                    v: View
                ) {
                    SensorsTracker.trackDatePop("点击公历")
                    if (canSelect) {
                        tvSolar.setBackgroundResource(if (redTheme) R.drawable.corner_100_left_half_solid_ffd03f3f else R.drawable.corner_100_left_half_solid_ff3a9bf6)
                        tvLunar.setBackgroundResource(if (redTheme) R.drawable.corner_100_right_half_stoke_ffd03f3f else R.drawable.corner_100_right_half_stoke_ff3a9bf6)
                        tvSolar.setTextColor(Color.parseColor("#fff2f2f2"))
                        tvLunar.setTextColor(ContextCompat.getColor(AppContextHolder.get().context, R.color.red_tone_color))
                        timePicker?.setLunarCalendar(false)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

                // This mirrors onSolarTabClick with the halves swapped and switches the wheels to
                // lunar dates, gated by the same canSelect flag.
                fun onLunarTabClick(
                    tvSolar: TextView,
                    tvLunar: TextView,
                    v: View
                ) {
                    SensorsTracker.trackDatePop("点击农历")
                    if (canSelect) {
                        tvSolar.setBackgroundResource(if (redTheme) R.drawable.corner_100_left_half_stroke_ffd03f3f else R.drawable.corner_100_left_half_stroke_ff3a9bf6)
                        tvLunar.setBackgroundResource(if (redTheme) R.drawable.corner_100_right_half_solid_ffd03f3f else R.drawable.corner_100_right_half_solid_ff3a9bf6)
                        tvSolar.setTextColor(ContextCompat.getColor(AppContextHolder.get().context, R.color.red_tone_color))
                        tvLunar.setTextColor(Color.parseColor("#fff2f2f2"))
                        timePicker?.setLunarCalendar(true)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

                // Cancel closes the picker without returnData, so selectedDate stays as it was,
                // and it works whatever canSelect holds.
                fun onCancelClick(v: View) {
                    SensorsTracker.trackDatePop("点击取消")
                    timePicker?.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

                // returnData must come before dismiss so the result callback receives the wheel
                // date. While canSelect is false, the picker stays open.
                fun onConfirmClick(v: View) {
                    SensorsTracker.trackDatePop("点击确认")
                    if (canSelect) {
                        timePicker?.returnData()
                        timePicker?.dismiss()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

                // Called with the inflated layout_timepick view. It gives the tabs the same
                // solar-selected look as the picker's starting mode, then routes each of the four
                // buttons to the handlers above.
                override fun customLayout(v: View) {
                    val tvSolar: TextView = v.findViewById(R.id.tv_solor)
                    val tvLunar: TextView = v.findViewById(R.id.tv_lunar);
                    val tvCancel: TextView = v.findViewById(R.id.tv_cancel);
                    val tvConfirm: TextView = v.findViewById(R.id.tv_confirm);
                    tvConfirm.setTextColor(
                        if (redTheme) ContextCompat.getColor(
                            AppContextHolder.get().context, R.color.red_tone_text_color
                        ) else ContextCompat.getColor(
                            AppContextHolder.get().context,
                            R.color.blue_tone_text_color
                        )
                    );
                    tvSolar.setBackgroundResource(if (redTheme) R.drawable.corner_100_left_half_solid_ffd03f3f else R.drawable.corner_100_left_half_solid_ff3a9bf6)
                    tvLunar.setBackgroundResource(if (redTheme) R.drawable.corner_100_right_half_stoke_ffd03f3f else R.drawable.corner_100_right_half_stoke_ff3a9bf6)


                    tvSolar.setOnClickListener { v -> //点击公历
                        onSolarTabClick(tvSolar, tvLunar, v);
                    }
                    tvLunar.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            //点击农历
                            onLunarTabClick(tvSolar, tvLunar, v);
                        }
                    });
                    tvCancel.setOnClickListener { v -> //点击取消
                        onCancelClick(v);
                    }
                    tvConfirm.setOnClickListener { v -> //点击确定
                        onConfirmClick(v);
                    }


                }

            })
            .setDecorView(activity?.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup)
            .setLineSpacingMultiplier(1.8f)
            .setBgColor(Color.parseColor("#F7F7F7"))
            .setCyclic(false)
            .setContentTextSize(20)
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            )
            .setDialog(false)
            .build()

        // Shown attached to the decor view that was set on the builder.
        timePicker?.show()
    }

    /**
     * Written by the scroll listener and showDatePicker, and read by the solar, lunar and confirm
     * handlers.
     */
    private var canSelect = true;
    /**
     * A fixed true value, so every theme choice in the picker resolves to the red drawables and
     * the red confirm text colour.
     */
    private val redTheme = true;

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCalendarDetailBinding {
        return FragmentCalendarDetailBinding.inflate(inflater);
    }

    /**
     * Each handled click ends in a reload for the current selectedDate. An unmatched id leaves the
     * date unchanged but still reloads.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_arrow_left -> {
                selectedDate = getShiftedDate(-oneDayMillis);
            }
            R.id.iv_arrow_right -> {
                selectedDate = getShiftedDate(oneDayMillis);
            }
            R.id.iv_action -> {
                selectToday()
            }
        }
        viewModel.loadLunarInfo(selectedDate)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Null emissions are skipped. The first load is requested right after subscribing so the
     * screen fills for the initial day.
     */
    private fun observeLunarInfo() {
        viewModel.getLunarInfoLiveData()?.observe(this, { lunarInfo ->
            lunarInfo?.let {
                bindLunarInfo(it);
            }
        });
        viewModel.loadLunarInfo(selectedDate);
    }

    /**
     * todayDateKey is refreshed together with the date, so pressing this after midnight moves both
     * to the new day and the today button hides again.
     */
    private fun selectToday() {
        val today = Date(System.currentTimeMillis())
        todayDateKey = formatDate(today)
        selectedDate = today;
        viewModel.loadLunarInfo(selectedDate)
    }

    /**
     * Works on a copy so the Date held in selectedDate is never mutated in place, and a null
     * selection falls back to now. For example, 10:00 plus 86,400,000 ms gives 10:00 the next day.
     */
    private fun getShiftedDate(offsetMillis: Long): Date {
        val currentDate = selectedDate?.time?.let { Date(it) } ?: return Date()
        currentDate.time += offsetMillis
        return currentDate
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the arrow is sized to its minimum
     * width and height and placed 4dp to the right of the text.
     */
    private fun setupDateIndicator() {
        val drawableRight = resources.getDrawable(R.drawable.ic_downopen);
        drawableRight.setBounds(
            0,
            0,
            drawableRight.minimumWidth,
            drawableRight.minimumHeight
        );
        binding.actionbar.tvDate.setCompoundDrawables(null, null, drawableRight, null);
        binding.actionbar.tvDate.compoundDrawablePadding = DensityUtils.dp2px(4)
    }

    /**
     * Today hides the jump-to-today button and any other day shows it, and both branches send a
     * display event with an empty action. The header date and the lunar month and day are derived
     * from selectedDate itself through the Lunar class, while the rest of the text comes from
     * lunarInfo.
     */
    private fun bindLunarInfo(lunarInfo: LunarInfo) {
        if (formatDate(selectedDate).equals(todayDateKey)) {
            SensorsTracker.trackAlmanacDetails(
                "",
                if (formatDate(selectedDate)
                        .equals(todayDateKey)
                ) "当前日期页面展示" else "其他日期页面展示"
            )
            binding.actionbar.ivAction.visibility = View.GONE
        } else {
            SensorsTracker.trackAlmanacDetails(
                "",
                if (formatDate(selectedDate)
                        .equals(todayDateKey)
                ) "当前日期页面展示" else "其他日期页面展示"
            )
            binding.actionbar.ivAction.visibility = View.VISIBLE
        }
        timeLuckAdapter?.updateData(lunarInfo.timeLuck)
        binding.tvWuxing.text = lunarInfo.wuxing;
        binding.tvChongsha.text = lunarInfo.chongsha;
        binding.tvTianshen.text = lunarInfo.tianShen;
        binding.tvZhishen.text = lunarInfo.zhishen;
        binding.tvJishen.text = lunarInfo.jishen;
        binding.tvXiongshen.text = lunarInfo.xiongshen;
        binding.tvTaishen.text = lunarInfo.taishen;
        binding.tvXingxiu.text = lunarInfo.xingxiu;
        binding.tvBaiji.text = lunarInfo.baiji;
        binding.tvDayJi.text = lunarInfo.dayji;
        binding.tvDayYi.text = lunarInfo.dayyi;
        binding.actionbar.tvDate.text = formatChineseDate(selectedDate);
        binding.tvLunarYmd.text = lunarInfo.lunarYmdStr;
        LocalDate(selectedDate)
        binding.tvLunarMonthDay.text =
            "${Lunar.fromDate(selectedDate).getMonthInChinese()}月${Lunar.fromDate(
                selectedDate
            ).getDayInChinese()}"

    }

    /**
     * Top padding is the status bar height plus 9dp, with 9dp at the bottom. The !! throws if the
     * fragment view or the actionbar id is not present yet.
     */
    private fun applyStatusBarPadding() {
        val statusBarHeight = BarUtils.getStatusBarHeight();
        view?.findViewById<View>(R.id.actionbar)!!
            .setPadding(0, statusBarHeight + DensityUtils.dp2px(9), 0, DensityUtils.dp2px(9));
    }

    /**
     * Loading is started from initView through observeLunarInfo, so nothing is needed here.
     */
    override fun initData() {
    }
}
