/*
 * Relays Android activity lifecycle events to registered listeners and to MessageBus, and tracks
 * foreground state. init registers one ActivityLifecycleCallbacks on the Application. Each
 * callback except onActivitySaveInstanceState posts a numeric code to MessageBus, and creation,
 * destruction and the start/stop transitions also reach the listeners kept in a static list.
 * Starts and stops adjust a started-activity count in PrefsUtils that switches ForegroundUtils
 * when it crosses between 0 and 1.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quavafen.template.StringCipher;
import com.obraren.tool.core.bus.MessageBus;
import com.obraren.tool.utils.AppUtils;
import com.obraren.tool.utils.ForegroundUtils;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.PrefsUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLifecycleManager {
    /**
     * Preference keys are decrypted once at class load, and init writes their starting values.
     */
    private static final String launchCountKey = StringCipher.decryptText("");
    private static final String pendingFlagKey = StringCipher.decryptText("");

    /**
     * Copy-on-write, so each dispatch loop walks a snapshot: a listener that registers or removes
     * listeners during a callback causes no ConcurrentModificationException.
     */
    private static CopyOnWriteArrayList<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public interface ActivityLifecycleListener {
        void onCreated(Activity activity);
        void onEnterBackground(Activity activity);
        void onEnterForeground(Activity activity);
        void onActivityDestroyed(Activity activity);
    }

    static void notifyForeground(Activity activity) {
        dispatchForeground(activity);
    }

    /**
     * contains compares with equals, so registering an equal listener twice keeps a single entry;
     * a null listener gets stored, which is why the dispatch loops skip nulls.
     */
    public static void addListener(ActivityLifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private static void dispatchForeground(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            if (null != listener) {
                listener.onEnterForeground(activity);
            }
        }
    }

    public static void init(Application application) {
        // Only the process whose name matches the package resets the stored values; other
        // processes keep them, yet every process that calls init registers the callbacks.
        if (application.getPackageName().equals(AppUtils.getProcessName())) {
            PrefsUtils.putInt(launchCountKey, 0);
            PrefsUtils.putBoolean(pendingFlagKey, false);
        }


        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                dispatchCreated(activity);
                // Listeners run before the bus post. The callbacks post codes 1 to 6 in lifecycle
                // order, plus 11 on the return to foreground and 12 on the move to background.
                MessageBus.post(StringCipher.decryptText(""), 1);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ForegroundTracker.setActive(true);

                LogUtils2.d(StringCipher.decryptText(""), StringCipher.decryptText("") + activity.getClass().getCanonicalName());

                MessageBus.post(StringCipher.decryptText(""), 2);

                // 统计处于启动状态的Activity数量，从0变为1时进入前台
                PrefsUtils.putInt(StringCipher.decryptText(""), PrefsUtils.getInt(StringCipher.decryptText(""), 0) + 1);
                // The incremented value is written and then read back, so it is 1 only if the
                // stored count was 0 before this start: 0 to 1 sets foreground, while 1 to 2
                // leaves it alone.
                if (PrefsUtils.getInt(StringCipher.decryptText(""), 0) == 1) {
                    ForegroundUtils.setForeground(true);
                }

                if (PrefsUtils.getBoolean(StringCipher.decryptText(""), false)) {
                    LogUtils2.d(StringCipher.decryptText(""), StringCipher.decryptText(""));
                    // The flag is cleared before listeners run, so only the first start after it
                    // was set notifies foreground and posts 11.
                    PrefsUtils.putBoolean(StringCipher.decryptText(""), false);
                    notifyForeground(activity);
                    MessageBus.post(StringCipher.decryptText(""), 11);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils2.d(StringCipher.decryptText(""), StringCipher.decryptText("") + activity.getClass().getCanonicalName());
                MessageBus.post(StringCipher.decryptText(""), 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils2.d(StringCipher.decryptText(""), StringCipher.decryptText("") + activity.getClass().getCanonicalName());
                MessageBus.post(StringCipher.decryptText(""), 4);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils2.d(StringCipher.decryptText(""), StringCipher.decryptText("") + activity.getClass().getCanonicalName());
                MessageBus.post(StringCipher.decryptText(""), 5);

                int count = PrefsUtils.getInt(StringCipher.decryptText(""), 0) - 1;
                PrefsUtils.putInt(StringCipher.decryptText(""), count);
                // For example, stopping the only started activity gives 1 - 1 = 0, stores true and
                // dispatches background; stopping one of two gives 1 and stores false.
                PrefsUtils.putBoolean(StringCipher.decryptText(""), count == 0);

                if (count == 0) {
                    LogUtils2.d(StringCipher.decryptText(""), StringCipher.decryptText(""));

                    // Listeners hear of the background move before ForegroundUtils is switched off
                    // and before code 12 is posted.
                    dispatchBackground(activity);
                    ForegroundUtils.setForeground(false);
                    MessageBus.post(StringCipher.decryptText(""), 12);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchDestroyed(activity);
                MessageBus.post(StringCipher.decryptText(""), 6);
            }
        });
    }

    private static void dispatchBackground(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            if (null != listener) {
                listener.onEnterBackground(activity);
            }
        }
    }

    private static void dispatchCreated(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            if (null != listener) {
                listener.onCreated(activity);
            }
        }
    }

    private static void dispatchDestroyed(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            if (null != listener) {
                listener.onActivityDestroyed(activity);
            }
        }
    }

    public static void removeListener(ActivityLifecycleListener listener) {
        ActivityLifecycleListener listenerNeedRemove = null;
        Iterator<ActivityLifecycleListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleListener l = iterator.next();
            // Matches by reference, unlike addListener's equals check; the loop stops at the first
            // match and does nothing when the listener is absent.
            if (listener == l) {
                listenerNeedRemove = l;
                break;
            }
        }

        if (listenerNeedRemove != null) {
            listeners.remove(listenerNeedRemove);
        }
    }

}
