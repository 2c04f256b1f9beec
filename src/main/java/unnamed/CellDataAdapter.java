package unnamed;

import android.content.Context;
import android.os.Handler;

public final class CellDataAdapter extends BaseDataAdapter {

    public CellDataAdapter(Context context, String userKey, Handler uiHandler) {
        super(context, userKey, uiHandler);
    }

    @Override
    final long getFailDelay() {
        return DataAdapterConfig.failDelay;
    }

    @Override
    final long getSuccessDelay() {
        return DataAdapterConfig.successDelay;
    }

    @Override
    final int getErrorCode(Object callback) {
        return getErrorCode((AdCacheKey) callback);
    }

    private static int getErrorCode(AdCacheKey callback) {
        if (callback == null) {
            return -113;
        }
        return callback.signalLevel;
    }

    @Override
    final long getTime(Object callback) {
        return getTime((AdCacheKey) callback);
    }

    private static long getTime(AdCacheKey callback) {
        if (callback == null) {
            return 0L;
        }
        return callback.timestamp;
    }

    @Override
    final void setTime(Object callback, long time) {
        setTime((AdCacheKey) callback, time);
    }

    private static void setTime(AdCacheKey callback, long time) {
        if (callback == null) {
            return;
        }
        callback.timestamp = time;
    }

    @Override
    public final String getDataKey(Object callback) {
        return getDataKey((AdCacheKey) callback);
    }

    private static String getDataKey(AdCacheKey callback) {
        if (callback == null) {
            return "";
        }
        return callback.buildCacheKey();
    }
}
