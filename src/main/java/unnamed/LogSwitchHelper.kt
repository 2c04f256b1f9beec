package unnamed

import android.content.Context
import com.obraren.tool.utils.LogUtils2

/**
 * The About page's log switch: kept in the app's preferences under "is_open_log" and applied to the app's
 * log output.
 */
object LogSwitchHelper {

    private var logOpen: Boolean by PreferenceDelegate("is_open_log", false)

    @JvmStatic
    fun isLogOpen(): Boolean = logOpen

    @JvmStatic
    fun setLogOpen(context: Context, open: Boolean) {
        logOpen = open
        LogUtils2.setDebug(open)
    }
}
