package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Hands each message to a toast's own handler and drops the error of a toast whose window is gone.
 */
class SafeToastHandler extends Handler {
    private final Handler impl;

    SafeToastHandler(Handler impl) {
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            impl.handleMessage(msg);
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
