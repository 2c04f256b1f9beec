package unnamed;

import android.content.Context;
import android.os.Handler;

import com.amap.api.col._3sl.cb;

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
        return getErrorCode((cb) callback);
    }

    private static int getErrorCode(cb callback) {
        if (callback == null) {
            return -113;
        }
        return callback.c;
    }

    @Override
    final long getTime(Object callback) {
        return getTime((cb) callback);
    }

    private static long getTime(cb callback) {
        if (callback == null) {
            return 0L;
        }
        return callback.f;
    }

    @Override
    final void setTime(Object callback, long time) {
        setTime((cb) callback, time);
    }

    private static void setTime(cb callback, long time) {
        if (callback == null) {
            return;
        }
        callback.f = time;
    }

    @Override
    public final String getDataKey(Object callback) {
        return getDataKey((cb) callback);
    }

    private static String getDataKey(cb callback) {
        if (callback == null) {
            return "";
        }
        return callback.b();
    }
}
