package com.tools.base.function.fontscale

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.AppContext

/**
 * The app's font scale (1.0, 1.2 or 1.3 of the normal size), kept in the app's preferences; pages read it with
 * getScale and observe scaleData to apply a change.
 */
object FontScaleManager {

    private const val PREFS = "font_scale"
    private const val KEY_SCALE = "scale"

    private val data = MutableLiveData<Float>()

    val scaleData: LiveData<Float> get() = data

    @JvmStatic
    fun getScale(): Float {
        data.value?.let { return it }
        val scale = AppContext.getAppContext()
            ?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getFloat(KEY_SCALE, 1f) ?: 1f
        data.value = scale
        return scale
    }

    @JvmStatic
    fun setScale(scale: Float) {
        AppContext.getAppContext()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            ?.edit()?.putFloat(KEY_SCALE, scale)?.apply()
        data.value = scale
    }
}
