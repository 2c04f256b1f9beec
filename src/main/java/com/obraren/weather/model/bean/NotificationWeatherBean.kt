package com.obraren.weather.model.bean

/** The backend's short status-bar weather: today's low, high and sky. */
class NotificationWeatherBean {
    var currentWeather: CurrentWeather = CurrentWeather()

    class CurrentWeather {
        var min: Int = 0
        var max: Int = 0
        var skyconType: String? = null
    }
}
