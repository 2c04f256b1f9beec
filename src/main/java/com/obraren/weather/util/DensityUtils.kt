package com.obraren.weather.util

import android.content.res.Resources
import android.util.TypedValue

/** Converts dp and sp sizes to pixels on this device. */
object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun Int.dpToPx(): Int = DensityUtils.dp2px(this)

val Int.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)
