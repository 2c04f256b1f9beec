/*
 * A city entry that pairs a name and a code with a mutable check flag, false by default.
 */
package com.obraren.weather.view

data class SmartCityBean(val name: String,
                         val cityCode: String,
                         var check: Boolean = false)
