/*
 * Shows the real-time AQI number, its text grade and the suggested measures, and opens the air
 * quality screen when the card is tapped.
 */
package com.obraren.weather.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obraren.weather.R
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.weather.util.AirQualityUtils

import com.tools.base.utils.ext.RouteExt

/**
 * 空气质量及建议措施
 */
class AirRecommendHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    /**
     * The listener is registered once per holder, so rebinding never stacks listeners.
     */
    init {
        itemView.setOnClickListener { openAirQuality(itemView) }
    }

    private fun openAirQuality(view: View?) {
        RouteExt.navigation("/weather/AirQualityActivity")
    }

    fun bindRealTime(bean: RealTimeBean?) {
        // A null bean leaves every view showing its earlier text.
        if (bean == null) return
        itemView.findViewById<TextView>(R.id.tv_air_aqi)?.text = bean.aqi.toString()
        itemView.findViewById<TextView>(R.id.tv_air_desc)?.text = AirQualityUtils.getAqiDesc(bean.aqi)
        val aqiSuggestMeasures = bean.aqiSuggestMeasures
        // When the measures are null or empty, the bind ends before tv_air_recommend is reached,
        // so that view keeps its previous text.
        if (aqiSuggestMeasures.isNullOrEmpty()) return
        itemView.findViewById<TextView>(R.id.tv_air_recommend)?.text = aqiSuggestMeasures.toString()
    }
}
