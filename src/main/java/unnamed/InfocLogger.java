/*
 * Logs to Logcat under one tag. logException uses the exception's text as the message and also
 * adds its stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * 统计数据序列化的日志
 */
public final class InfocLogger {
    private static final String TAG = "infoc";

    private InfocLogger() {
    }

    public static void logException(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
