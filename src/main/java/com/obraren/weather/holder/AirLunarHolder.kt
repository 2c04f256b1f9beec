/*
 * Fills a today card with the lunar month and day, the week number and weekday, the lunar date
 * string and the day's suitable and unsuitable activities. Every value is computed from the device
 * clock when the card is bound. Tapping the card records a tracking event and then opens the
 * calendar detail route.
 */
package com.obraren.weather.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.nlf.calendar.Lunar
import com.tools.base.utils.ext.CalendarExt
import com.obraren.weather.R
import com.obraren.weather.viewmodel.CalendarDetailViewModel

import java.util.Calendar
import java.util.Date

import unnamed.SensorsTracker

/**
 * 今日日期、农历及宜忌
 */
class AirLunarHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private val tvDate = itemView.findViewById<TextView>(R.id.tv_date)
    private val tvWeek = itemView.findViewById<TextView>(R.id.tv_week)
    private val tvLunarYmd = itemView.findViewById<TextView>(R.id.tv_lunar_ymd)
    private val tvYi = itemView.findViewById<TextView>(R.id.tv_yi)
    private val tvJi = itemView.findViewById<TextView>(R.id.tv_ji)

    /**
     * Records the almanac entry event first, then navigates by route path through ARouter; the
     * view argument is not used.
     */
    private fun onDetailClick(view: View?) {
        SensorsTracker.trackAlmanacEntry("天气详情页","点击")
        ARouter.getInstance()
            .build("/calendar/CalendarDetailActivity")
            .navigation()
    }

    fun bindData() {
        val date = Date()
        // Both parts come from the same Date: the lunar month text, then 月, then the lunar day
        // text.
        tvDate.text = Lunar.fromDate(date).monthInChinese+"月"+Lunar.fromDate(date).dayInChinese

        val calendar: Calendar = Calendar.getInstance()
        // 设置周一为一周开始的第一天
        calendar.firstDayOfWeek = Calendar.MONDAY
        // WEEK_OF_YEAR is read after firstDayOfWeek is set, so weeks break on Mondays; which week
        // counts as week 1 still follows the default locale's minimal-days setting.
        val weekIndex = calendar.get(Calendar.WEEK_OF_YEAR)
        tvWeek.text = "第${weekIndex}周 ${CalendarExt.getWeekDayText(calendar)} 今日宜忌"

        val info = CalendarDetailViewModel.getLunarInfo(date)

        tvLunarYmd.text = info.lunarYmdStr
        tvJi.text = info.getDayji()
        tvYi.text = info.getDayyi()

        // The listener is set again on every bind and replaces the earlier one, so listeners never
        // pile up.
        itemView.setOnClickListener { onDetailClick(it) }
    }

}
