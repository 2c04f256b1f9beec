/*
 * Shows one day's lunar almanac details and lets the user move to another day. initView sets
 * selectedDate to now and stores today's yyyy-MM-dd text. It then sets up the header, the
 * horizontal time-luck list, the LiveData observer and the click listeners. Each way of changing
 * the day (the arrows, the today button, the picker's confirm) sets selectedDate and then calls
 * viewModel.loadLunarInfo. The LunarInfo that comes back reaches bindLunarInfo, which fills the
 * views. dateInRange is shared between the picker's scroll listener and its solar, lunar and
 * confirm buttons.
 */
package com.obraren.weather.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.tools.base.function.fontscale.FontScaleObserverActivity
import com.tools.base.function.shortcut.ShortcutParcel
import com.tools.base.function.shortcut.ShortcutHelper
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.weather.R
import com.obraren.weather.adapter.TimeLuckAdapter
import com.obraren.weather.databinding.ActivityCalendarDetailBinding
import com.obraren.weather.model.bean.LunarInfo
import com.obraren.weather.util.DensityUtils
import com.obraren.weather.viewmodel.CalendarDetailViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmField
import com.nlf.calendar.Lunar
import org.joda.time.LocalDate
import unnamed.SensorsTracker
import unnamed.TimePickerBuilder
import unnamed.CustomLayoutListener
import unnamed.OnDateChangedListener

/**
 * The ARouter path under which other code can open this screen.
 */
@Route(path = "/calendar/CalendarDetailActivity")
class CalendarDetailActivity : FontScaleObserverActivity<ActivityCalendarDetailBinding>(), View.OnClickListener {

    /**
     * The day on screen, keeping the time of day from when it was set. The arrows move it in exact
     * 24-hour steps, so its time of day stays the same.
     */
    private var selectedDate: Date? = null
    /**
     * Today's yyyy-MM-dd text, set only in initView and selectToday. It is compared with
     * formatDate(selectedDate), so the time of day never affects whether a day counts as today.
     */
    private var todayDateText: String? = null
    private var timePickerView: TimePickerView? = null
    private var timeLuckAdapter: TimeLuckAdapter? = null

    /**
     * Marked for ARouter injection under the key shortcut_parcel. initView tracks a shortcut entry
     * when it is non-null, and both exit paths pass it to ShortcutHelper.handleExit.
     */
    @Autowired(name = "shortcut_parcel")
    @JvmField
    var shortcutParcel: ShortcutParcel? = null

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000. This is computed in Int, where it fits, and is then
     * widened to Long.
     */
    private val oneDayMillis: Long = 1000 * 60 * 60 * 24

    private val viewModel: CalendarDetailViewModel by viewModels()

    /**
     * Set by the open picker's scroll listener. While it is false, the solar/lunar switches and
     * confirm do nothing.
     */
    private var dateInRange = true


    /**
     * The top padding is the status bar height plus 9dp, so the action bar content sits below the
     * status bar. The bottom gets a matching 9dp.
     */
    private fun applyStatusBarPadding() {
        val statusHeight = BarUtils.getStatusBarHeight()
        findViewById<View>(R.id.actionbar).setPadding(
            0,
            statusHeight + DensityUtils.dp2px(9),
            0,
            DensityUtils.dp2px(9)
        )
    }

    /**
     * Produces the day-only key that both the today checks and the tracking labels compare, so two
     * times on the same day give equal strings.
     */
    private fun formatDate(date: Date?): String {
        LogUtils.d("getTime()", "choice date millis: ${date?.time}")
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    /**
     * The display form of the day for the header label, with year, month and day characters
     * between the numbers.
     */
    private fun formatDateCn(date: Date?): String {
        return SimpleDateFormat("yyyy年MM月dd日").format(date)
    }

    /**
     * Needs selectedDate already set, because the label is formatted from it. Tapping the label
     * opens the date picker.
     */
    private fun setupDateLabel() {
        applyStatusBarPadding()
        binding.actionbar.tvDate.text = formatDateCn(selectedDate)
        binding.actionbar.backButton.visibility = View.VISIBLE
        binding.actionbar.tvDate.setOnClickListener {
            showTimePicker()
        }
        decorateDateLabel()
    }

    /**
     * The arrows, back button and today button all go to onClick. A tap on the content area only
     * sends a tracking event, labelled by whether the shown day is today.
     */
    private fun bindClickListeners() {
        binding.ivArrowLeft.setOnClickListener(this)
        binding.ivArrowRight.setOnClickListener(this)
        binding.actionbar.backButton.setOnClickListener(this)
        binding.actionbar.ivAction.setOnClickListener(this)
        binding.contentLayout.setOnClickListener {
            SensorsTracker.trackAlmanacDetails("点击页面", if (formatDate(selectedDate) == todayDateText) "当前日期页面展示" else "其他日期页面展示")
        }
    }

    /**
     * The observer is registered before the first load, so the first result gets bound. If the
     * view model returns no LiveData, no result is ever bound.
     */
    private fun observeLunarInfo() {
        viewModel.getLunarInfoLiveData()?.observe(this, Observer { lunarInfo ->
            lunarInfo?.let { bindLunarInfo(it) }
        })
        viewModel.loadLunarInfo(selectedDate)
    }

    /**
     * Refreshes todayDateText as well as selectedDate, so returning to today still matches after
     * the clock has passed midnight. onClick calls loadLunarInfo again after this.
     */
    private fun selectToday() {
        val today = Date(System.currentTimeMillis())
        todayDateText = formatDate(today)
        selectedDate = today
        viewModel.loadLunarInfo(selectedDate)
    }

    /**
     * Copies selectedDate's millis into a new Date before adding, so the current Date object is
     * never mutated. For example, an offset of -86,400,000 gives the same time one day earlier. A
     * null selectedDate yields the current time without any offset.
     */
    private fun shiftDate(offsetMillis: Long): Date {
        return selectedDate?.time?.let { Date(it) }?.apply {
            time += offsetMillis
        } ?: Date()
    }

    /**
     * setCompoundDrawables draws with the bounds exactly as given, so they are set to the
     * drawable's minimum size first. The drawable is placed on the right of the label.
     */
    private fun decorateDateLabel() {
        val arrow = resources.getDrawable(R.drawable.ic_downopen)
        arrow.setBounds(0, 0, arrow.minimumWidth, arrow.minimumHeight)
        binding.actionbar.tvDate.setCompoundDrawables(null, null, arrow, null)
        binding.actionbar.tvDate.compoundDrawablePadding = DensityUtils.dp2px(4)
    }

    /**
     * Shows the today button only when the bound day differs from todayDateText, and sends the
     * matching tracking label. It then fills every text field and the time-luck list from info.
     */
    private fun bindLunarInfo(info: LunarInfo) {
        if (formatDate(selectedDate) != todayDateText) {
            SensorsTracker.trackAlmanacDetails("", "其他日期页面展示")
            binding.actionbar.ivAction.visibility = View.VISIBLE
        } else {
            SensorsTracker.trackAlmanacDetails("", "当前日期页面展示")
            binding.actionbar.ivAction.visibility = View.GONE
        }
        timeLuckAdapter?.updateData(info.timeLuck)
        binding.tvWuxing.text = info.wuxing
        binding.tvChongsha.text = info.chongsha
        binding.tvTianshen.text = info.tianShen
        binding.tvZhishen.text = info.zhishen
        binding.tvJishen.text = info.jishen
        binding.tvXiongshen.text = info.xiongshen
        binding.tvTaishen.text = info.taishen
        binding.tvXingxiu.text = info.xingxiu
        binding.tvBaiji.text = info.baiji
        binding.tvDayJi.text = info.dayji
        binding.tvDayYi.text = info.dayyi
        binding.actionbar.tvDate.text = formatDateCn(selectedDate)
        binding.tvLunarDate.text = info.lunarYmdStr
        LocalDate(selectedDate)
        // Builds the lunar month in Chinese, followed by the month character and then the lunar
        // day.
        binding.tvLunarMonthDay.text = "${Lunar.fromDate(selectedDate).getMonthInChinese()}月${Lunar.fromDate(selectedDate).getDayInChinese()}"
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCalendarDetailBinding {
        return ActivityCalendarDetailBinding.inflate(inflater)
    }

    override fun initData() {
    }

    /**
     * Order matters here. selectedDate must exist before setupDateLabel formats it. The adapter
     * must be attached before observeLunarInfo, because bindLunarInfo updates it only through a
     * non-null reference.
     */
    override fun initView() {
        StatusBarUtils.setLightMode(this@CalendarDetailActivity, false)

        if (shortcutParcel != null) {
            SensorsTracker.trackEnterHomepage("快捷方式进入")
        }

        selectedDate = Date()
        todayDateText = formatDate(Date(System.currentTimeMillis()))
        setupDateLabel()

        timeLuckAdapter = TimeLuckAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTimeLuck.layoutManager = linearLayoutManager
        binding.rvTimeLuck.adapter = timeLuckAdapter

        observeLunarInfo()
        bindClickListeners()
    }

    override fun release() {
    }

    /**
     * A new picker is built on every tap and replaces timePickerView. It opens on selectedDate,
     * with the time of day carried into initialDate.
     */
    fun showTimePicker() {
        SensorsTracker.trackAlmanacDetails("点击时间", if (formatDate(selectedDate) == todayDateText) "当前日期页面展示" else "其他日期页面展示")
        val initialDate = Calendar.getInstance()
        initialDate.time = selectedDate
        val startDate = Calendar.getInstance()
        // Calendar months are 0-based, so 0 is January here and 11 on the end date is December.
        // These two dates bound what the wheels can scroll to.
        startDate.set(1901, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2099, 11, 31)
        // Each new picker starts unblocked; a flag left by an earlier picker's scroll does not carry over
        dateInRange = true

        // Runs when confirm calls returnData. It replaces selectedDate with the picked date and
        // loads its info, and the observer then rebinds the page.
        val pickerBuilder = TimePickerBuilder(this) { date, _ ->
            selectedDate = date
            viewModel.loadLunarInfo(selectedDate)
            LogUtils.d("Max", formatDate(date))
        }.setTimeSelectChangeListener(object : OnDateChangedListener {
                override fun onDateChanged(date: Date) {
                    SensorsTracker.trackDatePop("选择其他日期")
                    // Dates past this limit disable calendar switching and confirming
                    if(date.time > 4070963167000L) {
                        // The flag stays as set by the most recent scroll of this picker. The
                        // solar/lunar switches and confirm all read it.
                        dateInRange = false
                        LogUtils.d("Max", formatDate(date))
                    } else {
                        dateInRange = true
                    }
                }
            }).setDate(initialDate).setRangeDate(startDate, endDate).setLayoutRes(R.layout.layout_timepick, object : CustomLayoutListener {
                override fun customLayout(v: View) {
                    // These views come from layout_timepick, and the listeners below replace the
                    // picker's own buttons.
                    val tvSolar = v.findViewById<TextView>(R.id.tv_solor)
                    val tvLunar = v.findViewById<TextView>(R.id.tv_lunar)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)

                    // isRedToneActivity currently returns true, so the red variants are the ones
                    // chosen in each of these branches.
                    tvConfirm.setTextColor(
                        if(isRedToneActivity) {
                            ContextCompat.getColor(applicationContext, R.color.red_tone_text_color)
                        } else {
                            ContextCompat.getColor(applicationContext, R.color.blue_tone_text_color)
                        }
                    )

                    tvSolar.setBackgroundResource(
                        if (isRedToneActivity) {
                            R.drawable.corner_100_left_half_solid_ffd03f3f
                        } else {
                            R.drawable.corner_100_left_half_solid_ff3a9bf6
                        }
                    )

                    tvLunar.setBackgroundResource(
                        if (isRedToneActivity) {
                            R.drawable.corner_100_right_half_stoke_ffd03f3f
                        } else {
                            R.drawable.corner_100_right_half_stoke_ff3a9bf6
                        }
                    )

                    tvSolar.setOnClickListener {
                        SensorsTracker.trackDatePop("点击公历")
                        if(dateInRange) {
                            // Marks solar as the active mode (solid left half, outlined right
                            // half) before switching the wheels to solar.
                            tvSolar.setBackgroundResource(
                                if (isRedToneActivity) {
                                    R.drawable.corner_100_left_half_solid_ffd03f3f
                                } else {
                                    R.drawable.corner_100_left_half_solid_ff3a9bf6
                                }
                            )

                            tvLunar.setBackgroundResource(
                                if (isRedToneActivity) {
                                    R.drawable.corner_100_right_half_stoke_ffd03f3f
                                } else {
                                    R.drawable.corner_100_right_half_stoke_ff3a9bf6
                                }
                            )

                            tvSolar.setTextColor(Color.parseColor("#fff2f2f2"))
                            tvLunar.setTextColor(ContextCompat.getColor(applicationContext, R.color.red_tone_color))
                            timePickerView?.setLunarCalendar(false)
                        }
                    }

                    tvLunar.setOnClickListener {
                        SensorsTracker.trackDatePop("点击农历")
                        if(dateInRange) {
                            // The mirror of the solar handler: the left half becomes outlined, the
                            // right half solid, and the wheels switch to lunar.
                            tvSolar.setBackgroundResource(
                                if (isRedToneActivity) {
                                    R.drawable.corner_100_left_half_stroke_ffd03f3f
                                } else {
                                    R.drawable.corner_100_left_half_stroke_ff3a9bf6
                                }
                            )

                            tvLunar.setBackgroundResource(
                                if (isRedToneActivity) {
                                    R.drawable.corner_100_right_half_solid_ffd03f3f
                                } else {
                                    R.drawable.corner_100_right_half_solid_ff3a9bf6
                                }
                            )

                            tvSolar.setTextColor(ContextCompat.getColor(applicationContext, R.color.red_tone_color))
                            tvLunar.setTextColor(Color.parseColor("#fff2f2f2"))
                            timePickerView?.setLunarCalendar(true)
                        }
                    }

                    tvCancel.setOnClickListener {
                        SensorsTracker.trackDatePop("点击取消")
                        timePickerView?.dismiss()
                    }

                    // returnData hands the wheel date to the builder's callback. dismiss then
                    // closes the picker; both are skipped while the date is out of range.
                    tvConfirm.setOnClickListener {
                        SensorsTracker.trackDatePop("点击确认")
                        if(dateInRange) {
                            timePickerView?.returnData()
                            timePickerView?.dismiss()
                        }
                    }
                }

            })
        // setType shows only year, month and day wheels. Because setDialog is false, the picker is
        // attached over the activity's content view.
        val picker: TimePickerView? = pickerBuilder.setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                .setLineSpacingMultiplier(1.8f)
                .setBgColor(Color.parseColor("#F7F7F7"))
                .setCyclic(false)
                .setContentTextSize(20)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setDialog(false)
                .build()

        timePickerView = picker
        picker?.show()
    }

    private val isRedToneActivity: Boolean
        get() {
            return true;
        }

    /**
     * The activity's default back handling runs first, then the shortcut parcel goes to
     * ShortcutHelper.handleExit, as the back button does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ShortcutHelper.handleExit(shortcutParcel)
    }

    /**
     * The left and right arrows move selectedDate by one day each way, and iv_action jumps to
     * today. After whichever branch runs, loadLunarInfo is called with selectedDate.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_arrow_left) {
            selectedDate = shiftDate(-oneDayMillis)
        } else if (v.id == R.id.iv_arrow_right) {
            selectedDate = shiftDate(oneDayMillis)
        } else if (v.id == R.id.back_button) {
            ShortcutHelper.handleExit(shortcutParcel)
            finish()
        } else if (v.id == R.id.iv_action){
            selectToday()
        }
        viewModel.loadLunarInfo(selectedDate)
    }
}
