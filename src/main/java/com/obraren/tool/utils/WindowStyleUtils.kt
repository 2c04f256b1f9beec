package com.obraren.tool.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Full-screen pages: the content is laid out behind a transparent status bar, with light or dark bar icons. */
object WindowStyleUtils {

    @JvmStatic
    fun apply(activity: Activity, lightIcons: Boolean) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        StatusBarUtils.setLightMode(activity, !lightIcons)
    }
}
