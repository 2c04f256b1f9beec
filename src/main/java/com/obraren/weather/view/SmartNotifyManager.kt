/*
 * Singleton that keeps two in-memory lists. The first is cities built by pairing the
 * default_city_name and default_city_code string arrays by index. The second is four notify
 * options, each with a label and a TYPE_ constant. Both lists are filled once, when the object is
 * first accessed. The getters return the live lists, so check flags that callers change stay in
 * this shared state.
 */
package com.obraren.weather.view

import com.obraren.weather.R
import com.obraren.weather.util.AppContextHolder

import kotlin.annotation.AnnotationRetention

object SmartNotifyManager {

    /**
     * These are read during object initialisation, so AppContextHolder must already hold a context
     * before SmartNotifyManager is first touched.
     */
    private val DEFAULT_CITY_NAMES = AppContextHolder.get().context.resources.getStringArray(R.array.default_city_name)
    private val DEFAULT_CITY_CODES = AppContextHolder.get().context.resources.getStringArray(R.array.default_city_code)

    private val cityList = ArrayList<SmartCityBean>()

    private val weatherNotifyList = ArrayList<SmartWeatherBean>()

    const val MAX_NOTIFY_COUNT = 8

    const val TYPE_AIR_POLLUTION = 1
    const val TYPE_RAIN_SNOW = 2
    const val TYPE_TEMPERATURE_CHANGE = 3
    const val TYPE_ANY_EVENT = 4

    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class WeatherNotifyTYPE

    init {
        // Each code is taken from the same index as its name, so the codes array needs at least as
        // many entries as the names array or this throws.
        DEFAULT_CITY_NAMES.forEachIndexed { index, name ->
            cityList.add(SmartCityBean(name, DEFAULT_CITY_CODES[index]))
        }
        // Runs once, because init runs only once for the object, so the four options are never
        // added twice.
        initWeatherNotifyList()
    }

    private fun initWeatherNotifyList() {
        weatherNotifyList.add(SmartWeatherBean("空气污染", TYPE_AIR_POLLUTION))
        weatherNotifyList.add(SmartWeatherBean("雨雪天气", TYPE_RAIN_SNOW))
        weatherNotifyList.add(SmartWeatherBean("气温骤变", TYPE_TEMPERATURE_CHANGE))
        weatherNotifyList.add(SmartWeatherBean("任意事件", TYPE_ANY_EVENT))
    }

    fun getCityList(): ArrayList<SmartCityBean> {
        return cityList
    }

    fun getWeatherNotifyList(): ArrayList<SmartWeatherBean> {
        return weatherNotifyList
    }
}
