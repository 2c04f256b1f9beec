// Stand-in for the maker's ad SDK (not rebuilt): the name of the process that runs this code.
package com.obraren.sceneadsdk.base.utils.device;

import android.app.Application;
import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getCurrentPackageName(Context context) {
        return Application.getProcessName();
    }
}
