package unnamed;

import android.util.Log;

/**
 * Logs errors that were caught.
 */
public final class ErrorLogger {

    public static void logException(Throwable e, String tag, String method) {
        Log.e(tag, method, e);
    }
}
