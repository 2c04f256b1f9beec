/*
 * Reports whether a network is connected and forwards connectivity-change broadcasts to a
 * listener. The static helpers query ConnectivityManager directly. updateReceiver registers or
 * unregisters one ConnectivityReceiver built from the listener set at that moment, so setListener
 * must be called before registering for the listener to receive events.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

public class NetworkMonitor {
    /**
     * Holds the last isRegister value passed to updateReceiver, which keeps repeated registration
     * calls idempotent.
     */
    private boolean registered = false;
    private ConnectivityReceiver receiver = null;
    private NetworkListener listener;

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    public static NetworkInfo getActiveNetwork(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return null;
            }
            // Prefers the active network when it is connected, and otherwise returns the first
            // connected entry from getAllNetworkInfo.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return activeNetworkInfo;
            }
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo == null) {
                return null;
            }
            for (int i = 0; i < allNetworkInfo.length; ++i) {
                if (allNetworkInfo[i] != null && allNetworkInfo[i].isConnected()) {
                    return allNetworkInfo[i];
                }
            }
            // Reached when nothing is connected, so this may be null or a disconnected active
            // network. isNetworkConnected treats both as offline.
            return activeNetworkInfo;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetwork = getActiveNetwork(context);
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void updateReceiver(Context context, boolean isRegister) {
        if (isRegister) {
            if (!registered) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                if (receiver == null) {
                    // The receiver captures the listener only at creation, so a later setListener
                    // does not reach an existing receiver until it has been unregistered and
                    // rebuilt.
                    receiver = new ConnectivityReceiver(listener);
                }
                context.registerReceiver(receiver, intentFilter);
            }
        } else {
            if (registered && receiver != null) {
                context.unregisterReceiver(receiver);
                // Dropping the receiver means the next registration builds a fresh one with the
                // current listener.
                receiver = null;
            }
        }
        this.registered = isRegister;
    }


    static class ConnectivityReceiver extends BroadcastReceiver {

        WeakReference<NetworkListener> listenerRef = null;

        public ConnectivityReceiver(NetworkListener listener) {
            // Held weakly, so the receiver does not itself keep the listener alive, and a null or
            // collected listener makes broadcasts a no-op.
            listenerRef = new WeakReference<NetworkListener>(listener);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // PushAutoTrackHelper receives the broadcast before the listener is told.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onNetworkChanged(context);
            }
        }
    }

    public interface NetworkListener {
        void onNetworkChanged(Context context);
    }
}
