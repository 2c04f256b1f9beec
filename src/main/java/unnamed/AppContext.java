/*
 * Keeps a process-wide application Context and a debug flag in static volatile fields, so every
 * thread sees the latest values.
 */
package unnamed;

import android.content.Context;

public class AppContext {
    private volatile static Context appContext;

    private volatile static boolean debugMode;

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context) {
        if (context == null) return;
        // Stores the application context rather than the argument, so an Activity passed in is not
        // retained. A null argument keeps the previous value.
        appContext = context.getApplicationContext();
    }

    public static void setDebugMode(boolean debugMode) {
        AppContext.debugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
