// Stand-in for Tencent MMKV: the real library is native code that cannot load in a JVM.
// initialize(Context) prepares the storage folder and returns its path; each store (by id) keeps its strings in a
// properties file there.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String rootDir;

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    public static MMKV mmkvWithID(String id) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(new File(rootDir, id.isEmpty() ? "mmkv.default" : id));
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized long decodeLong(String key) {
        return Long.parseLong(values.getProperty(key, "0"));
    }

    public boolean encode(String key, long value) {
        return encode(key, String.valueOf(value));
    }

    public synchronized boolean encode(String key, String value) {
        values.setProperty(key, value);
        // Each encode rewrites the whole properties file, where MMKV appends to a memory-mapped
        // file; when the write fails, the value still stays set in memory.
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
