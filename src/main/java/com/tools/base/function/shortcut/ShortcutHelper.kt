package com.tools.base.function.shortcut

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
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

    /** A home-screen entry's tap: opens the app at its launch screen, carrying the entry as the extra "shortcut_parcel". */
    @JvmStatic
    fun getPendingIntent(context: Context, parcel: ShortcutParcel): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        intent.putExtra("shortcut_parcel", parcel)
        return PendingIntent.getActivity(context, parcel.type.ordinal, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
