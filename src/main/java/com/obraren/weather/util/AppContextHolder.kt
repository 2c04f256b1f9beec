package com.obraren.weather.util

import android.content.Context
import com.blankj.utilcode.util.Utils

/** The application's context, for code that has none at hand. */
class AppContextHolder private constructor() {

    val context: Context
        get() = Utils.getApp()

    companion object {
        private val instance = AppContextHolder()

        @JvmStatic
        fun get() = instance
    }
}
