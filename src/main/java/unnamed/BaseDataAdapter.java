package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Base of the adapters for the location data that the SDK keeps: how long to wait after a failed or a successful
 * round, and how to read a record's error code, time and key.
 */
public abstract class BaseDataAdapter {
    protected final Context context;
    protected final String userKey;
    protected final Handler uiHandler;

    public BaseDataAdapter(Context context, String userKey, Handler uiHandler) {
        this.context = context;
        this.userKey = userKey;
        this.uiHandler = uiHandler;
    }

    abstract long getFailDelay();

    abstract long getSuccessDelay();

    abstract int getErrorCode(Object record);

    abstract long getTime(Object record);

    abstract void setTime(Object record, long time);

    public abstract String getDataKey(Object record);
}
