package com.obraren.tool.utils;

import android.app.Application;

/**
 * App and process facts for the tool SDK.
 */
public class AppUtils {
    public static String getProcessName() {
        return Application.getProcessName();
    }
}
