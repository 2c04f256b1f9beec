package com.tools.base.function.shortcut

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.tools.base.utils.ext.RouteExt
import unnamed.RoutePaths

/** Entries into the app from outside it (widget taps), and the way back into the app when such a page closes. */
object ShortcutHelper {

    const val KEY_SHORTCUT_PARCEL = "shortcut_parcel"

    /** Opens the app at its launch screen, carrying the entry as the extra "shortcut_parcel". */
    @JvmStatic
    fun getPendingIntent(context: Context, parcel: ShortcutParcel): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        intent.putExtra(KEY_SHORTCUT_PARCEL, parcel)
        return PendingIntent.getActivity(context, parcel.type.ordinal, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /** A page that was entered from a shortcut has no app behind it: on leaving it, the main screen opens. */
    @JvmStatic
    fun handleExit(parcel: ShortcutParcel?) {
        parcel ?: return
        RouteExt.navigation(RoutePaths.MAIN_ACTIVITY_PATH)
    }
}
