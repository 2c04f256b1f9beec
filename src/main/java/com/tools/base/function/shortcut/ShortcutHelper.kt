package com.tools.base.function.shortcut

import com.tools.base.utils.ext.RouteExt
import unnamed.RoutePaths

/** Pages that a shortcut opens on their own: leaving one goes on to the app's main screen. */
object ShortcutHelper {

    @JvmStatic
    fun onExit(parcel: ShortcutParcel?) {
        if (parcel != null) RouteExt.navigation(RoutePaths.MAIN_ACTIVITY_PATH)
    }
}
