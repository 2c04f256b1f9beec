package com.obraren.weather.model.bean

/** The city that the backend finds for the user's IP. */
class CityBean {
    var cityCode: String = ""
    var cityName: String = ""
}
