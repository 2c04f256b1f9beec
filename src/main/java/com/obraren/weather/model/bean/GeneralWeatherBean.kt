package com.obraren.weather.model.bean

/** The backend's general weather answer: now, the next 24 hours and 15 days. */
class GeneralWeatherBean {
    var realTimeWeather: RealTimeBean = RealTimeBean()
    var forecast24HourWeather: Forecast24HourWeatherBean? = null
    var forecast15DayWeathers: List<Forecast15DayBean?> = emptyList()
    var forecastKeypoint: String = ""

    class Forecast24HourWeatherBean {
        var forecast24HourWeathers: List<HourWeather>? = null
    }

    /** One hour of the 24-hour forecast; time is "HH:mm". */
    class HourWeather {
        var time: String = ""
        var temperature: String = ""
        var skyconType: String? = null
    }
}
