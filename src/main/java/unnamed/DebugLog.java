package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user, shown as a toast.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void showToast(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
