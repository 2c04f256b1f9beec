package com.obraren.weather.util

import com.obraren.weather.R

/** Air quality level of an AQI value (China's scale): its text and the background that marks it. */
object AirQualityUtils {

    private val LEVEL_TOPS = intArrayOf(50, 100, 150, 200, 300)
    private val DESCS = arrayOf("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染")
    private val BACKGROUNDS = intArrayOf(R.color.aqi_level_1, R.color.aqi_level_2, R.color.aqi_level_3,
        R.color.aqi_level_4, R.color.aqi_level_5, R.color.aqi_level_6)

    private fun level(aqi: Int): Int = LEVEL_TOPS.indexOfFirst { aqi <= it }.let { if (it < 0) LEVEL_TOPS.size else it }

    @JvmStatic
    fun getAqiDesc(aqi: Int): String = DESCS[level(aqi)]

    @JvmStatic
    fun getAqiBackground(aqi: Int): Int = BACKGROUNDS[level(aqi)]
}
