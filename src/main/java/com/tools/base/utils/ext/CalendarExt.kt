package com.tools.base.utils.ext

import java.util.Calendar

/** Calendar texts in Chinese. */
object CalendarExt {

    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** "周一" ... "周日" for the calendar's day of the week. */
    @JvmStatic
    fun getWeekDayText(calendar: Calendar): String = WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
}
