/*
 * Maps a sky type to an icon by substring tests in a fixed order, where the first match wins.
 * PARTLY_CLOUDY_NIGHT gets the cloudy icon, and any type containing RAIN gets the rain icon before
 * SNOW or CLOUDY are checked.
 */
package com.obraren.weather.util

import android.widget.ImageView
import com.obraren.weather.R

/** The icon of a sky condition type as the backend names it (CLEAR_DAY, PARTLY_CLOUDY_NIGHT, LIGHT_RAIN ...). */
object WeatherIconLoader {

    @JvmStatic
    fun getWeatherIcon(skyconType: String?): Int {
        val type = skyconType.orEmpty()
        return when {
            type.contains("RAIN") -> R.drawable.ic_weather_rain
            type.contains("SNOW") -> R.drawable.ic_weather_snow
            type.contains("CLOUDY") -> R.drawable.ic_weather_cloudy
            type.contains("HAZE") || type.contains("FOG") || type.contains("DUST") || type.contains("SAND") -> R.drawable.ic_weather_haze
            // CLEAR must start the name; null and any unmatched type fall to the unknown icon.
            type.startsWith("CLEAR") -> R.drawable.ic_weather_clear
            else -> R.drawable.ic_weather_unknown
        }
    }

    @JvmStatic
    fun load(imageView: ImageView?, skyconType: String?) {
        imageView?.setImageResource(getWeatherIcon(skyconType))
    }
}
