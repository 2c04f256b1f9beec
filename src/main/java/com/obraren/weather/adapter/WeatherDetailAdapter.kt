/*
 * Shows a fixed run of four weather sections in a RecyclerView, with their order set once by the
 * view-type codes added in init. onCreateViewHolder maps each code to a holder and layout.
 * setWeatherBean stores the latest data and its real-time and 24-hour parts, then redraws the
 * list. onBindViewHolder reads those stored fields, so until the first non-null call the 15-day
 * and 24-hour sections bind nothing.
 */
package com.obraren.weather.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obraren.weather.R
import com.obraren.weather.holder.AirLunarHolder
import com.obraren.weather.holder.AirRecommendHolder
import com.obraren.weather.holder.CommonEmptyHolder
import com.obraren.weather.holder.Weather15InfoHolder
import com.obraren.weather.holder.Weather24HourHolder
import com.obraren.weather.model.bean.GeneralWeatherBean
import com.obraren.weather.model.bean.RealTimeBean

class WeatherDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The order of this list is the on-screen order, and its size is the item count; each code
     * needs a matching case in onCreateViewHolder or it gets an empty view.
     */
    private val itemTypes = mutableListOf<Int>()
    private var realTimeBean: RealTimeBean? = null
    private var weatherBean: GeneralWeatherBean? = null
    private var forecast24HourBean: GeneralWeatherBean.Forecast24HourWeatherBean? = null

    init {
        // 0: 15-day forecast, 4: air recommendation, 5: 24-hour forecast, 6: air/lunar
        itemTypes.add(0)

        itemTypes.add(4)
        itemTypes.add(5)
        itemTypes.add(6)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setWeatherBean(weatherBean:GeneralWeatherBean?){
        // A null argument is ignored, so the previous data stays on screen instead of being
        // cleared.
        if (weatherBean==null)return
        this.weatherBean = weatherBean
        this.realTimeBean = weatherBean.realTimeWeather
        this.forecast24HourBean = weatherBean.forecast24HourWeather
        // The whole list is refreshed because every section reads from the same stored bean.
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return itemTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Weather15InfoHolder){
            weatherBean?.let {

                it.forecast15DayWeathers.takeIf { it.isNotEmpty() }?.let {
                    holder.bindForecast(it)
                    holder.selectPage(1)
                }

            }
        }else if (holder is AirLunarHolder) {
            holder.bindData()
        }else if (holder is AirRecommendHolder) {
            // The real-time data is passed even while it is still null.
            holder.bindRealTime(realTimeBean)
        }else if (holder is Weather24HourHolder) {
            realTimeBean?.let { realTimeBean->
                forecast24HourBean?.let {forecast24HourBean->
                    if (forecast24HourBean.forecast24HourWeathers?.isNotEmpty() == true){
                        // This runs only when the real-time data, the 24-hour data and a non-empty
                        // hourly list are all present; sunrise and sunset come from the real-time
                        // data.
                        holder.bindHourlyForecast(forecast24HourBean.forecast24HourWeathers,realTimeBean.sunriseTime,realTimeBean.sunsetTime)
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> Weather15InfoHolder(inflater.inflate(R.layout.weather_15_info_holder_header_layout,parent,false))
            4 -> AirRecommendHolder(inflater.inflate(R.layout.air_recommend_holder_layout,parent,false))
            5 -> Weather24HourHolder(inflater.inflate(R.layout.weather_24hour_holder_layout_with_backgroud,parent,false))
            6 -> AirLunarHolder(inflater.inflate(R.layout.air_lunar_holder_layout,parent,false))
            else -> CommonEmptyHolder(View(parent.context))
        }

    }
}
