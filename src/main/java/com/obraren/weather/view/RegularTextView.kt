package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The weather pages' value text. */
class RegularTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
