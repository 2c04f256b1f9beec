package com.obraren.weather.view

/** Base of the weather list's item states. */
open class BaseWeatherItem
