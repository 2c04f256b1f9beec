package com.obraren.weather.model.bean

/** The weather now, part of the backend's general weather answer. */
class RealTimeBean {
    var temperature: String = ""
    var skycon: String = ""
    var skyconType: String? = null
    var aqi: Int = 0
    var aqiSuggestMeasures: String? = null
    var sunriseTime: String? = null
    var sunsetTime: String? = null
}
