/*
 * Asks for one runtime permission at a time on behalf of a caller key and reports the outcome
 * through PermissionCallback. request checks whether the permission is already granted, then a
 * refusal flag stored per key in the "permission_helper" preferences. Only when neither settles it
 * and the context is a FragmentActivity does it add a headless RequestFragment, tagged with the
 * key. The fragment asks for the permission in onCreate, removes itself once it gets the answer
 * and passes the result back. A refusal sets the key's flag, so later requests with that key
 * report denial without prompting.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions: storage for saving and feedback, the camera for the magnifier. A refusal is remembered
 * under the caller's key, and such a key is not asked again: its callback is told at once that it was denied.
 */
object PermissionHelper {

    /**
     * Both hooks default to doing nothing, so callers override only the outcome they care about.
     */
    abstract class PermissionCallback {
        open fun onGranted() {}
        open fun onDenied() {}
    }

    private const val PREFS = "permission_helper"

    fun requestPermission(context: Context, key: String, callback: PermissionCallback) {
        // Storage requests pass an empty onShown because nothing needs to happen when the prompt
        // appears.
        request(context, key, Manifest.permission.WRITE_EXTERNAL_STORAGE, callback) {}
    }

    fun requestCameraPermissionWithLimit(activity: Activity, key: String, callback: PermissionCallback, onShown: () -> Unit) {
        request(activity, key, Manifest.permission.CAMERA, callback, onShown)
    }

    /**
     * The grant check comes first, so a permission granted later, for example in system settings,
     * reaches onGranted even if its key was once refused.
     */
    private fun request(context: Context, key: String, permission: String, callback: PermissionCallback, onShown: () -> Unit) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        when {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED -> callback.onGranted()
            // A context that is not a FragmentActivity cannot host the fragment, so it gets
            // onDenied without any refusal being recorded.
            prefs.getBoolean(key, false) || context !is FragmentActivity -> callback.onDenied()
            else -> {
                val fragment = RequestFragment()
                fragment.permission = permission
                fragment.onResult = { granted ->
                    if (granted) callback.onGranted() else {
                        // Only a denial writes the flag, and nothing here clears it.
                        prefs.edit().putBoolean(key, true).apply()
                        callback.onDenied()
                    }
                }
                // The transaction runs before this returns, so onShown follows the fragment's
                // addition, and state loss is tolerated if the activity has already saved its
                // state.
                context.supportFragmentManager.beginTransaction().add(fragment, key).commitNowAllowingStateLoss()
                onShown()
            }
        }
    }

    /** A fragment without a view that asks for one permission and reports the answer. */
    class RequestFragment : Fragment() {
        /**
         * Both fields are set before the fragment is added, because onCreate reads permission.
         */
        var permission = ""
        var onResult: (Boolean) -> Unit = {}

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(permission), 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            // The fragment is removed before the callback runs, so the same key can add a new one
            // later.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult(granted)
        }
    }
}
