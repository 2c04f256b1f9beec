/*
 * Property delegate that reads and writes one key in the "app_preferences" file, looked up through
 * AppContext on each access.
 */
package unnamed

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String or Boolean property kept in the app's preferences under [key], [default] until written.
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    private val prefs get() = AppContext.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /**
     * The stored type follows the default: a Boolean default reads a boolean, and any other
     * default is cast to String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default) as T
        else -> prefs.getString(key, default as String) as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        // On write, the type follows the value being written: a Boolean is stored as a boolean,
        // anything else as a String, and apply saves asynchronously.
        if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value as String)
        editor.apply()
    }
}
