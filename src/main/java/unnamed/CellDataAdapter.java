/*
 * Adapts AdCacheKey records to the BaseDataAdapter contract. Each override casts the generic
 * record to AdCacheKey and delegates to a static helper that treats null as an empty record, while
 * both delays come from the shared DataAdapterConfig values.
 */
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
    final int getErrorCode(Object record) {
        // A null record passes the cast and yields -113; a non-null record of another type fails
        // the cast with ClassCastException.
        return getErrorCode((AdCacheKey) record);
    }

    private static int getErrorCode(AdCacheKey record) {
        if (record == null) {
            return -113;
        }
        // The error code is the record's signalLevel exactly as stored.
        return record.signalLevel;
    }

    @Override
    final long getTime(Object record) {
        return getTime((AdCacheKey) record);
    }

    private static long getTime(AdCacheKey record) {
        if (record == null) {
            // A null record reads as time 0L, and setTime on a null record does nothing.
            return 0L;
        }
        return record.timestamp;
    }

    @Override
    final void setTime(Object record, long time) {
        setTime((AdCacheKey) record, time);
    }

    private static void setTime(AdCacheKey record, long time) {
        if (record == null) {
            return;
        }
        record.timestamp = time;
    }

    @Override
    public final String getDataKey(Object record) {
        return getDataKey((AdCacheKey) record);
    }

    private static String getDataKey(AdCacheKey record) {
        if (record == null) {
            // A null record maps to an empty key; for any other record, buildCacheKey alone
            // defines the key.
            return "";
        }
        return record.buildCacheKey();
    }
}
