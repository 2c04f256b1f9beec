package com.obraren.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.tool.bucket.ToolManager;

/**
 * The tool SDK's key-value store, in the application's "tool_prefs" file. As in MMKV, a key holds one value
 * whatever its type: booleans are kept as the ints 1 and 0, so a key reads as either type.
 */
public class PrefsUtils {
    private static SharedPreferences prefs() {
        return ToolManager.getApplication().getSharedPreferences("tool_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getInt(key, defValue ? 1 : 0) != 0;
    }

    public static void putBoolean(String key, boolean value) {
        putInt(key, value ? 1 : 0);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
