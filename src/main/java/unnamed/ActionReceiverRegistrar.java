/*
 * Builds a broadcast receiver that forwards two intent actions to an ActionListener, and registers
 * it when a context is given. The filter accepts both actions for one data scheme. On receipt, the
 * intent's data string is split on a separator. When exactly two pieces result, the second piece
 * is the value passed to the listener; otherwise the whole data string is passed. The receiver is
 * returned in every case, so the caller keeps it for later unregistering.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringCipher;

public class ActionReceiverRegistrar {

    public interface  ActionListener{
        void onFirstAction(String extra);

        void onSecondAction(String extra);
    }

    public static BroadcastReceiver registerActionReceiver(@Nullable Context context, @Nullable final ActionListener actionListener) {

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reports each receive to the Sensors Data auto-track helper before the intent is
                // handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String dataString = intent.getDataString();
                String value = dataString;
                // Null or empty data skips the split, so value stays the raw data string, which
                // may be null. Data holding the separator once splits into ["a","b"] and passes
                // "b"; three pieces keep the whole string.
                String[] array = (dataString == null || dataString.isEmpty()) ? null :
                        dataString.split(StringCipher.decryptText(""));
                if (array != null && array.length == 2) {
                    value = array[1];
                }
                if (StringCipher.decryptText("").equals(intent.getAction())) {
                    if (actionListener != null) {
                        actionListener.onFirstAction(value);
                    }
                } else if (StringCipher.decryptText("").equals(intent.getAction())) {
                    if (actionListener != null) {
                        actionListener.onSecondAction(value);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringCipher.decryptText(""));
        filter.addAction(StringCipher.decryptText(""));
        filter.addDataScheme(StringCipher.decryptText(""));

        // With no context nothing is registered, yet the receiver is still returned and will never
        // fire.
        if (context != null) {
            context.registerReceiver(receiver, filter);
        }
        return receiver;
    }

}
