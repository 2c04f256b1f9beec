/*
 * A notify option with a label, a SmartNotifyManager TYPE_ constant and a mutable check flag,
 * false by default.
 */
package com.obraren.weather.view

data class SmartWeatherBean(val name: String,
                            val type: Int,
                            var check: Boolean = false)
