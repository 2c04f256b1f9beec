/*
 * Holds one day of the backend's 15-day forecast, with each measure in a small nested class. Each
 * nested object starts as a fresh default instance and the date starts empty; weatherChangeDesc
 * and daytimeWeather start null.
 */
package com.obraren.weather.model.bean

/** One day of the 15-day forecast; date is "yyyy-MM-dd". */
class Forecast15DayBean {
    var date: String = ""
    var temperature: Temperature = Temperature()
    var weatherChangeDesc: String? = null
    var daytimeWeather: String? = null
    var aqi: Aqi = Aqi()
    var ultraviolet: Ultraviolet = Ultraviolet()
    var humidity: Humidity = Humidity()
    var visibility: Visibility = Visibility()
    var pressure: Pressure = Pressure()
    var windSpeed: WindSpeed = WindSpeed()
    var windDirection: WindDirection = WindDirection()

    class Temperature {
        var min: Int = 0
        var max: Int = 0
        var avg: Int = 0
    }

    class Aqi {
        var avg: Int = 0
        var avgDesc: String = ""
    }

    class Ultraviolet {
        var desc: String = ""
    }

    class Humidity {
        /**
         * The humidity and pressure averages are text, while the visibility and AQI averages are
         * whole numbers.
         */
        var avg: String = ""
    }

    class Visibility {
        var avg: Int = 0
    }

    class Pressure {
        var avg: String = ""
    }

    class WindSpeed {
        var avgSpeed: String = ""
    }

    class WindDirection {
        var avgDirection: String = ""
    }
}
