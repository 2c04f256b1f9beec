/*
 * Thin wrapper over one private SharedPreferences file. Getters return fixed defaults for missing
 * keys, and every setter opens its own editor and writes synchronously with commit, so several
 * puts become separate writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences prefs;

    public PrefsStore(Context context, String filename) {
        // MODE_PRIVATE limits the file to this app; any other PrefsStore opened with the same
        // filename shares the same data.
        this.prefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public boolean hasKey(String key) {
        return this.prefs.contains(key);
    }

    /**
     * A missing key reads as false; use hasKey or getBooleanOrDefault to tell absence apart.
     */
    public boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        // commit blocks the calling thread until the write finishes. Its success result is dropped
        // here, unlike in remove.
        editor.commit();
    }

    public float getFloat(String key) {
        return this.prefs.getFloat(key, 0.0f);
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * A value stored under the key with a different type makes the getter throw
     * ClassCastException.
     */
    public int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public long getLong(String key) {
        return this.prefs.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * A missing key yields an empty string, not null.
     */
    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public boolean remove(String key) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove(key);
        // Returns whether the removal was written to storage.
        return editor.commit();
    }
}
