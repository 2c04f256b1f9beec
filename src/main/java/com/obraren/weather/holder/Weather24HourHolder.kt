/*
 * Fills one list row with the day's sunrise and sunset line and a horizontal strip of hourly
 * columns. bindHourlyForecast rebuilds the strip on every call: it clears ll_hours, then inflates
 * weather_24hour_item_layout once per hour, so a recycled row keeps no columns from an earlier
 * bind.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.R
import com.obraren.weather.model.bean.GeneralWeatherBean
import com.obraren.weather.util.WeatherIconLoader

/** The next 24 hours, one column each (time, icon, temperature), under the day's sunrise and sunset. */
class Weather24HourHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindHourlyForecast(list: List<GeneralWeatherBean.HourWeather>?, sunriseTime: String?, sunsetTime: String?) {
        // A null time shows as empty text, e.g. sunrise "06:12" and a null sunset give "日出 06:12
        // 日落 ".
        itemView.findViewById<TextView>(R.id.tv_sun_time).text = "日出 ${sunriseTime.orEmpty()}  日落 ${sunsetTime.orEmpty()}"
        val container = itemView.findViewById<LinearLayout>(R.id.ll_hours)
        container.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        // A null or empty list leaves the strip empty; the sun line is still set. Temperature "23"
        // shows as "23°".
        list.orEmpty().forEach { hour ->
            val column = inflater.inflate(R.layout.weather_24hour_item_layout, container, false)
            column.findViewById<TextView>(R.id.tv_hour).text = hour.time
            WeatherIconLoader.load(column.findViewById<ImageView>(R.id.iv_weather_icon), hour.skyconType)
            column.findViewById<TextView>(R.id.tv_temperature).text = "${hour.temperature}°"
            container.addView(column)
        }
    }
}
