/*
 * Downloads audio files into an audio folder under the app's cache directory and remembers, per
 * URL, the file each finished download produced. download answers straight from memory when that
 * file still exists. Otherwise it fetches the file on a worker thread and calls back on the main
 * thread. A failed download is only logged, and the callback is not called.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 音频文件下载到缓存目录；内存里记着已下载的文件
 */
public final class AudioDownloader {
    private static final Map<String, File> MEMORY = new ConcurrentHashMap<>();

    public interface Callback {
        void onDownloaded(File file);
    }

    private AudioDownloader() {
    }

    private static File cacheDir() {
        File dir = new File(SceneAdSdk.getApplication().getCacheDir(), "audio");
        dir.mkdirs();
        return dir;
    }

    public static String getFileName(String url) {
        // Puts the URL's hash, in hex, in front of the last path segment, so two URLs ending in
        // the same name get different files; a URL ending in /a.mp3 becomes <hex>_a.mp3.
        return Integer.toHexString(url.hashCode()) + "_" + url.substring(url.lastIndexOf('/') + 1);
    }

    public static String getCachePath(String url) {
        return new File(cacheDir(), getFileName(url)).getAbsolutePath();
    }

    public static void download(String url, String fileName, Callback callback) {
        File cached = MEMORY.get(url);
        if (cached != null && cached.exists()) {
            callback.onDownloaded(cached);
            return;
        }
        ThreadUtils.execute(() -> {
            File file = new File(cacheDir(), fileName);
            // Data is written to a .tmp file first and moved into place only once complete, so an
            // interrupted download never leaves a partial file under the final name.
            File tmp = new File(file.getPath() + ".tmp");
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                MEMORY.put(url, file);
                ThreadUtils.runOnMainThread(() -> callback.onDownloaded(file));
            } catch (Exception e) {
                tmp.delete();
                com.obraren.sceneadsdk.base.utils.log.LogUtils.logw(null, url + " " + e);
            }
        });
    }

    public static void clearDisk() {
        File[] files = cacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        MEMORY.clear();
    }

    public static void clearMemory() {
        MEMORY.clear();
    }
}
