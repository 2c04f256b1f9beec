/*
 * Tracks files for an ad cache in one process-wide instance built lazily by getInstance.
 * onFileAdded records a file's absolute path in a concurrent set, and onFileRemoved drops that
 * path and then runs deletePending. deletePending deletes each listed pending path that still
 * exists and is writable, then clears those paths from the list. onFileWritten passes files whose
 * names end in either of two ciphered suffixes to FileCacheManager. Both collections are
 * concurrent, so these methods may be called from different threads.
 */
package unnamed;

import android.os.Build;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheCleaner {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly built object.
     */
    private static volatile AdCacheCleaner instance;
    private static final String TAG = "";
    /**
     * 线程安全
     */
    private Set<String> deletedFiles;
    private List<String> pendingFiles;

    private AdCacheCleaner() {
        // ConcurrentHashMap.newKeySet exists only from API 24. Older devices get the same kind of
        // concurrent set through Collections.newSetFromMap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            deletedFiles = ConcurrentHashMap.newKeySet();
        } else {
            deletedFiles = Collections.newSetFromMap(new ConcurrentHashMap<>());
        }
        pendingFiles = new Vector<>();
    }

    public static AdCacheCleaner getInstance() {
        if (instance == null) {
            synchronized (AdCacheCleaner.class) {
                if (instance == null) {
                    instance = new AdCacheCleaner();
                }
            }
        }
        return instance;
    }

    public void deletePending() {
        if (pendingFiles.size() == 0) {
            return;
        }

        // The snapshot lets the loop run while other threads add paths. removeAll then removes
        // only the snapshot's strings.
        List<String> needRemoveFiles = new ArrayList<>(pendingFiles);
        for (String path : needRemoveFiles) {
            File f = new File(path);

            // Paths that are missing or not writable are skipped here but still removed below, so
            // they are never retried.
            if (f.exists() && f.canWrite()) {
                f.delete();
            }
        }

        LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + needRemoveFiles.size());
        pendingFiles.removeAll(needRemoveFiles);
    }

    public void onFileWritten(File file) {
        String fileName = file.getName();
        if (fileName.endsWith(StringCipher.decryptText("")) || fileName.endsWith(StringCipher.decryptText(""))) {
            FileCacheManager.getInstance(SceneAdSdk.getApplication()).handleFile(file);
            LogUtils.logw(StringCipher.decryptText(""), StringCipher.decryptText("") + file.getName() + StringCipher.decryptText(""));
        }
    }

    public void onFileRemoved(File file) {
        // A null or already missing file is only logged. The set and the pending list stay
        // untouched.
        if (file == null || !file.exists()) {
            LogUtils.logw(StringCipher.decryptText(""), StringCipher.decryptText("") + (file != null ? file.getName() : StringCipher.decryptText("")) + StringCipher.decryptText(""));
            return;
        }
        LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + file.getName());
        deletedFiles.remove(file.getAbsolutePath());
        deletePending();
    }

    public void onFileAdded(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        deletedFiles.add(file.getAbsolutePath());
        LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + file.getName());
    }

}
