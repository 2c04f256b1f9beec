package com.obraren.weather.model.bean

import androidx.annotation.DrawableRes

/** One cell of a day's detail grid: icon, value and label. */
class InfoItemBean(@DrawableRes val iconRes: Int, val value: String, val title: String)
