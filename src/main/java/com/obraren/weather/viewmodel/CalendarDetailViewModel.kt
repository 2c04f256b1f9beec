package com.obraren.weather.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nlf.calendar.Lunar
import com.obraren.weather.model.bean.LunarInfo
import java.util.Date

/** The almanac page's day: loadLunarInfo computes the almanac of a date and hands it to the page's observer. */
class CalendarDetailViewModel : ViewModel() {

    private val lunarInfo = MutableLiveData<LunarInfo?>()

    fun getLunarInfoLiveData(): LiveData<LunarInfo?> = lunarInfo

    fun loadLunarInfo(date: Date?) {
        date ?: return
        lunarInfo.value = getLunarInfo(date)
    }

    companion object {
        @JvmStatic
        fun getLunarInfo(date: Date): LunarInfo = LunarInfo(Lunar.fromDate(date))
    }
}
