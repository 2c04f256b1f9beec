package com.obraren.tool.utils

import android.app.Activity
import android.view.View

/** The status bar's icon colour: dark icons on a light bar, or light icons on a dark one. */
object StatusBarUtils {

    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
