package unnamed;

import android.util.Log;

public final class ErrorReporter {

    /** Logs an error that a caller caught and went on from. */
    public static void report(Throwable error, String tag, String message) {
        Log.e(tag, message, error);
    }
}
