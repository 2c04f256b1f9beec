/*
 * Wraps a Player implementation created after an AMap SDK check and held in a static field shared
 * by every LocationHelper. getInstance runs the check once under double-checked locking and then
 * builds the singleton, while the public constructor runs the check on each call. load, show and
 * stop forward to the implementation and do nothing while it is null. destroy releases it and
 * clears the singleton so the next getInstance checks again.
 */
package unnamed;

import android.content.Context;

import com.amap.api.col._3sl.a6;
import com.amap.api.col._3sl.hu;
import com.amap.api.col._3sl.m6;
import com.amap.api.col._3sl.y2;

import java.util.List;

public class LocationHelper {

    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;

    public static final String KEY_FIRST = "";
    public static final String KEY_SECOND = "";
    public static final String KEY_THIRD = "";

    private static volatile LocationHelper instance;

    private static Player impl;

    private LocationHelper() {
    }

    private static void reset() {
        impl = null;
        instance = null;
    }

    private static void initSdk(Context context) throws Exception {
        // 高德 SDK 校验未通过时直接抛出异常
        m6 error = hu.a(context, y2.s());
        // A non-success code aborts with the error's message and leaves impl as it was.
        if (error.a_4 != hu.c_2.SuccessCode) {
            throw new Exception(error.b);
        }
        // With a null context impl stays null, so load, show and stop become no-ops.
        if (context != null) {
            impl = new a6(context.getApplicationContext());
        }
    }

    public LocationHelper(Context context) throws Exception {
        initSdk(context);
    }

    public static LocationHelper getInstance(Context context) throws Exception {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    initSdk(context);
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    public void destroy() {
        if (impl != null) {
            impl.destroy();
            // Cleared only when impl existed; calling destroy without an impl leaves the singleton
            // in place.
            reset();
        }
    }

    public void load(int model, List<PathPoint> points, int level, PathChangeListener listener) {
        if (impl != null) {
            impl.load(model, points, level, listener);
        }
    }

    public void show(PathOptions options) {
        if (impl != null) {
            impl.show(options);
        }
    }

    public void stop() {
        if (impl != null) {
            impl.stop();
        }
    }
}
