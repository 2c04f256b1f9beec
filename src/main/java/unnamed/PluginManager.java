/*
 * Keeps plugin files on device storage in two ways. copyAssets copies plugin files bundled in the
 * app's assets into a cache directory on a worker thread, first deleting cached files that are no
 * longer bundled. downloadPlugin fetches a plugin into a download directory through a temporary
 * file, checks its MD5 against the expected value, and only then renames it to its final name.
 * Both directories go under the app's external downloads folder when one exists and under internal
 * files otherwise, and are created on demand. computeMd5 serves both the reuse check before a
 * download and the check after it; results reach callers through a Runnable posted to the main
 * thread or a DownloadCallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class PluginManager {

    /**
     * Decoded once when the class loads; PLUGIN_DIR names both the asset folder and the download
     * folder, while CACHE_DIR names the target for copied assets.
     */
    private static final String PLUGIN_DIR = StringCipher.decryptText("");
    private static final String CACHE_DIR = StringCipher.decryptText("");
    /**
     * TEMP_SUFFIX marks an unfinished download and is stripped by finalizeFile; FILE_SUFFIX is
     * added to or substituted into downloaded file names.
     */
    private static final String TEMP_SUFFIX = StringCipher.decryptText("");
    public static final String FILE_SUFFIX = StringCipher.decryptText("");

    private PluginManager() {
    }

    /**
     * 遍历copy所有plugin文件到指定的目录
     */
    public static void loadPlugins(Context context) {
        // Same copy as copyAssets, with no completion callback.
        copyAssets(context, null);
    }

    /**
     * 遍历copy所有plugin文件到指定的目录
     */
    public static void copyAssets(final Context context, Runnable onCopyDone) {

        // The copy and the cleanup run off the calling thread; only onCopyDone returns to the main
        // thread.
        ThreadUtils.execute(() -> {
            // A package mismatch returns before the try block, so nothing is copied and onCopyDone
            // is not run.
            if (!isPackageMatched(context)) {
                return;
            }
            AssetManager am = context.getAssets();
            String[] fileNames = null;
            InputStream is = null;
            FileOutputStream os = null;
            try {
                fileNames = am.list(PLUGIN_DIR);
                // Cleanup runs before the null check, so an asset folder that lists nothing clears
                // the whole cache.
                cleanOldFiles(context, fileNames);
                if (fileNames == null) {
                    return;
                }

                String pluginDir = getPluginDir(context);
                for (String fileName : fileNames) {
                    final File pluginFile = new File(pluginDir + File.separator + fileName);
                    // An existing file with the same name is kept and not overwritten, so each
                    // bundled plugin is copied at most once under a name.
                    if (pluginFile.exists()) {
                        LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + pluginFile.getAbsolutePath() + StringCipher.decryptText(""));
                        continue;
                    }
                    pluginFile.createNewFile();
                    LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + pluginFile.getAbsolutePath());

                    is = am.open(PLUGIN_DIR + File.separator + fileName);
                    os = new FileOutputStream(pluginFile);
                    // Copies in 1 KB chunks, writing only the bytes each read returned.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    os.flush();
                    closeQuietly(os);
                    closeQuietly(is);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(os);
                closeQuietly(is);
                // Reached whether or not an IOException was caught, so the callback also runs
                // after a failed copy.
                if (onCopyDone != null) {
                    ThreadUtils.runOnMainThread(onCopyDone);
                }
            }
        });
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清理手机内下载的旧版本插件
     *
     * @param fileNames 新版本assets内插件名列表，若为null或为空，则清除所有已下载插件
     */
    private static void cleanOldFiles(Context context, String[] fileNames) {
        String pluginDir = getPluginDir(context);
        File dir = new File(pluginDir);
        // Nothing to clean when the cache directory is missing, not a directory, unwritable or
        // empty.
        if (!dir.exists() || !dir.isDirectory() || !dir.canWrite() || dir.list().length <= 0) {
            return;
        }
        File[] oldFiles = dir.listFiles();
        if (fileNames == null || fileNames.length == 0) {
            for (File delete : oldFiles) {
                delete.delete();
            }
            LogUtils.logw(StringCipher.decryptText(""), StringCipher.decryptText(""));
            return;
        }
        List<File> staleFiles = new ArrayList<>();
        StringBuilder deleteFileNames = new StringBuilder();
        for (File oldFile : oldFiles) {
            boolean stale = true;
            for (String fileName : fileNames) {
                // A cached file survives if its name equals one reserved name or any bundled asset
                // name; the rest are collected first and deleted after the scan.
                if (StringCipher.decryptText("").equals(oldFile.getName()) || oldFile.getName().equals(fileName)) {
                    stale = false;
                    break;
                }
            }
            if (stale) {
                staleFiles.add(oldFile);
            }
        }
        for (File staleFile : staleFiles) {
            deleteFileNames.append(staleFile.getName()).append(StringCipher.decryptText(""));
            staleFile.delete();
        }
        if (staleFiles.size() > 0) {
            LogUtils.logw(StringCipher.decryptText(""), StringCipher.decryptText("") + deleteFileNames.toString());
        } else {
            LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText(""));
        }
    }

    /**
     * 下载插件到本地目录
     */
    public static void downloadPlugin(final Context context, PluginListBean pluginBean, final DownloadCallback callback) {
        final String downloadUrl = pluginBean.getUrl();
        final String md5 = pluginBean.getMd5();
        final String pluginId = pluginBean.getId();

        // The file name is the URL text after the last slash; a URL ending in a slash gives an
        // empty name and fails at once.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName)) {
            if (callback != null) {
                callback.onFailure(StringCipher.decryptText(""));
            }
            return;
        }
        // A name lacking one marker string gets FILE_SUFFIX appended; otherwise a name ending in
        // another given string has that string replaced by FILE_SUFFIX.
        if (fileName.indexOf(StringCipher.decryptText("")) == -1) {
            fileName = fileName + FILE_SUFFIX;
        } else if (fileName.endsWith(StringCipher.decryptText(""))) {
            fileName = fileName.replace(StringCipher.decryptText(""), FILE_SUFFIX);
        }

        final String pluginPath = getPluginDownloadDir(context) + File.separator + fileName;
        File file = new File(pluginPath);
        // A file already at the final path is reused only if its MD5 matches, ignoring case;
        // otherwise it is deleted and fetched again.
        if (file.exists()) {
            LogUtils.logw(StringCipher.decryptText(""), StringCipher.decryptText("") + file.getName());
            String cacheMd5 = computeMd5(file);
            if (md5.toLowerCase().equals(cacheMd5.toLowerCase())) {
                // the local file is already valid, no download needed
                if (callback != null) {
                    LogUtils.logw(StringCipher.decryptText(""), StringCipher.decryptText("") + file.getName());
                    callback.onSuccess(pluginId, pluginPath, false);
                }
                return;
            } else {
                LogUtils.logw(StringCipher.decryptText(""), StringCipher.decryptText("") + file.getName());
                file.delete();
            }
        }

        // Downloads land at a temp path so a partial file never sits at the final name; a writable
        // leftover temp file is removed first.
        final String tmpPath = pluginPath + TEMP_SUFFIX;
        File tmpFile = new File(tmpPath);
        if (tmpFile.exists() && tmpFile.canWrite()) {
            tmpFile.delete();
        }
        PluginTask task = PluginTaskFactory.create(context, pluginBean, tmpPath);
        task.setListener(new StringCallback() {
            @Override
            public void onFailure(String result) {
                if (callback != null) {
                    callback.onFailure(result);
                }
            }

            @Override
            public void onSuccess(String id, String path) {
                File downloaded = new File(path);
                // Verified before renaming: on a mismatch the file is deleted and the caller gets
                // a failure, so only a matching file reaches the final name.
                String downloadedMd5 = computeMd5(downloaded);
                if (!md5.toLowerCase().equals(downloadedMd5.toLowerCase())) {
                    downloaded.delete();
                    if (callback != null) {
                        callback.onFailure("md5 mismatch: " + downloaded.getName());
                    }
                    return;
                }
                // The temp suffix is stripped only after verification, and true tells the callback
                // a fresh download took place.
                String newPath = finalizeFile(path);
                LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + newPath);
                if (callback != null) {
                    callback.onSuccess(id, newPath, true);
                }
            }
        });

        LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + pluginBean.getUrl());
        task.startDownload();
    }

    /**
     * md5校验文件
     *
     * @param file 要校验的文件
     */
    public static String computeMd5(File file) {
        FileInputStream input = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance(StringCipher.decryptText(""));
            // Streams the file through the digest in 8 KB chunks, then turns each digest byte into
            // lowercase hex.
            byte[] bytes = new byte[8192];
            int read;
            input = new FileInputStream(file);
            while ((read = input.read(bytes)) != -1) {
                md5.update(bytes, 0, read);
            }

            // convert the bytes to hex format
            byte[] digest = md5.digest();
            StringBuilder sb = new StringBuilder(2 * digest.length);
            for (byte b : digest) {
                // Masking with 0xFF turns a signed byte such as -1 into 255, so it prints as ff
                // rather than as a negative number.
                int value = b & 0xFF;
                // toHexString gives a single digit for values below 16, so a prefix string is
                // added first.
                if (value < 16) {
                    sb.append(StringCipher.decryptText(""));
                }
                sb.append(Integer.toHexString(value));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(input);
        }
        // Any failure, including a missing file, prints the stack trace and returns an empty
        // string.
        return "";
    }

    /**
     * Index 0 is the app's external downloads folder, or an empty string when none is available;
     * index 1 is internal files and is always set.
     */
    public static String[] getStorageRoots(Context context) {
        String[] roots = new String[2];
        // sdcard
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            roots[0] = "";
        } else {
            roots[0] = dir.getAbsolutePath();
        }
        // android local path
        roots[1] = context.getFilesDir().getAbsolutePath();
        return roots;
    }

    /**
     * Prefers the external root; it falls back to internal files when there is no external root or
     * the created directory cannot be read. mkdir creates only the last path segment.
     */
    public static String getPluginDir(Context context) {
        String[] roots = getStorageRoots(context);
        String root;
        if (!TextUtils.isEmpty(roots[0])) {
            root = roots[0];
        } else {
            root = roots[1];
        }
        String dirPath = root + File.separator + CACHE_DIR;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // fall back to the local path when the directory is not readable
        if (!dir.canRead()) {
            dirPath = roots[1] + File.separator + CACHE_DIR;
            dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        Log.i(StringCipher.decryptText(""), StringCipher.decryptText("") + dirPath);
        return dirPath;
    }

    /**
     * Same root choice as getPluginDir, but for PLUGIN_DIR, which holds downloaded plugins apart
     * from the copied assets.
     */
    public static String getPluginDownloadDir(Context context) {
        String[] roots = getStorageRoots(context);
        String root;
        if (!TextUtils.isEmpty(roots[0])) {
            root = roots[0];
        } else {
            root = roots[1];
        }
        String dirPath = root + File.separator + PLUGIN_DIR;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // fall back to the local path when the directory is not readable
        if (!dir.canRead()) {
            dirPath = roots[1] + File.separator + PLUGIN_DIR;
            dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        LogUtils.logi(StringCipher.decryptText(""), StringCipher.decryptText("") + dirPath);
        return dirPath;
    }

    /**
     * Compares the package name reported for the running process with the context's own package;
     * copyAssets copies only when they are equal.
     */
    static boolean isPackageMatched(Context context) {
        String current = DeviceUtils.getCurrentPackageName(context);
        return TextUtils.equals(current, context.getPackageName());
    }

    /**
     * Renames the file to its path with TEMP_SUFFIX removed and returns the new path, or returns
     * the original path if the file is missing or not writable; replace removes every occurrence
     * of the suffix.
     */
    private static String finalizeFile(String path) {
        File file = new File(path);
        if (file.exists() && file.canWrite()) {
            File dest = new File(path.replace(TEMP_SUFFIX, ""));
            file.renameTo(dest);
            return dest.getAbsolutePath();
        }
        return file.getAbsolutePath();
    }

    public interface DownloadCallback {

        /**
         * isDownload is true after a fresh verified download and false when an existing file with
         * a matching MD5 was reused.
         */
        void onSuccess(String pluginId, String path, boolean isDownload);

        void onFailure(String errMsg);
    }
}
