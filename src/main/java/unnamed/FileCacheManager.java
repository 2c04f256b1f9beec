/*
 * Singleton that tracks written cache files in least-recently-handled order. After each handled
 * file, it deletes files from the front of the list until the total size fits the limit.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告缓存文件管理：记录写入的缓存文件，总大小超过上限时从最早的文件开始删除
 */
public final class FileCacheManager {

    /**
     * 200 MB, that is 209,715,200 bytes.
     */
    static final long MAX_CACHE_BYTES = 200L * 1024 * 1024;

    private static volatile FileCacheManager instance;

    private final List<File> files = new ArrayList<>();

    private FileCacheManager(Context context) {
    }

    public static FileCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FileCacheManager.class) {
                if (instance == null) {
                    instance = new FileCacheManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void handleFile(File file) {
        // Removing and then re-adding moves an already-known file to the end, marking it newest
        // without duplicating it.
        files.remove(file);
        files.add(file);
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        // File sizes are re-read on every call. The newest file is never evicted, so a single file
        // above the limit stays.
        while (total > MAX_CACHE_BYTES && files.size() > 1) {
            File oldest = files.remove(0);
            total -= oldest.length();
            oldest.delete();
        }
    }
}
