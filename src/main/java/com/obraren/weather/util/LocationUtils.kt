package com.obraren.weather.util

import android.content.Context
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.CityBean
import unnamed.WeatherRepository

/**
 * The user's city, as the backend finds it by IP. Until it is known the code is blank, which has the weather
 * requests locate by IP too; the first read of the name asks the backend and keeps the answer.
 */
object LocationUtils {

    private const val PREFS = "weather_location"
    private const val KEY_CODE = "city_code"
    private const val KEY_NAME = "city_name"

    @JvmStatic
    fun getCityCode(context: Context?): String =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(KEY_CODE, null).orEmpty()

    @JvmStatic
    fun getCityName(context: Context?): String {
        val prefs = context?.applicationContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE) ?: return ""
        val name = prefs.getString(KEY_NAME, null).orEmpty()
        if (name.isEmpty()) {
            WeatherRepository.getInstance().fetchCityByIp(object : IResponse<CityBean> {
                override fun onSuccess(data: CityBean?) {
                    if (data != null && data.cityName.isNotEmpty()) {
                        prefs.edit().putString(KEY_CODE, data.cityCode).putString(KEY_NAME, data.cityName).apply()
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                }
            })
        }
        return name
    }
}
