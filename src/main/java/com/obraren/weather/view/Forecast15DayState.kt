/*
 * BaseWeatherItem subclass that carries a title, empty by default, and a default-constructed
 * Forecast15DayBean.
 */
package com.obraren.weather.view

import com.obraren.weather.model.bean.Forecast15DayBean

class Forecast15DayState : BaseWeatherItem() {
    var title = ""
    var forecast : Forecast15DayBean = Forecast15DayBean()
}
