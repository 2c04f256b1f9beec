package com.tools.base.function.shortcut

import com.tools.base.utils.ext.RouteExt
import unnamed.RoutePaths

object ShortcutHelper {

    /** A page that a home-screen entry opened goes on to the app's main screen when it is left. */
    @JvmStatic
    fun handleExit(parcel: ShortcutParcel?) {
        if (parcel != null) {
            RouteExt.navigation(RoutePaths.MAIN_ACTIVITY_PATH)
        }
    }
}
