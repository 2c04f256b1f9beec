/*
 * Static helpers for the inside guide. They cover the app version, APK file checks and a banner
 * cache, plus the last show time kept in the "inside_guide" SharedPreferences. prefs is created
 * lazily, and each preference method calls init first, so no setup call is needed beforehand.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;

import java.io.File;

/**
 * 内部引导：版本、安装包文件与展示记录
 */
final class GuideUtils {
    private static SharedPreferences prefs;

    private GuideUtils() {
    }

    static void init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("inside_guide", Context.MODE_PRIVATE);
        }
    }

    static int getAppVersionCode(Context context) {
        try {
            // Any failure, including a package-manager error, yields 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    static String getFileName(String url) {
        // Keeps the text after the last slash and drops any query. For example, "/a/app.apk?x=1"
        // gives "app.apk", and a null URL gives an empty string.
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }

    static void cacheBanner(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            // downloadOnly fetches the image into Glide's cache without a view target, and submit
            // starts that fetch in the background.
            Glide.with(context.getApplicationContext()).downloadOnly().load(url).submit();
        }
    }

    /** 安装包已下载完整（系统能读出它的包信息） */
    static boolean isFileValid(String path) {
        return archiveInfo(path) != null;
    }

    /** 安装包里的应用已经装在本机 */
    static boolean isDownloaded(String path) {
        PackageInfo info = archiveInfo(path);
        return info != null && AppUtils.isAppInstalled(SceneAdSdk.getApplication(), info.packageName);
    }

    private static PackageInfo archiveInfo(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        // The package manager returns null when the file cannot be parsed as a package, which is
        // how an incomplete download is told apart.
        return SceneAdSdk.getApplication().getPackageManager().getPackageArchiveInfo(path, 0);
    }

    static long getLastShowTime(Context context) {
        init(context);
        // 0 when no show time has been saved yet.
        return prefs.getLong("last_show_time", 0);
    }

    static void saveShowTime(Context context, long time) {
        init(context);
        prefs.edit().putLong("last_show_time", time).apply();
    }

    static void resetShowCount(Context context) {
        init(context);
        prefs.edit().putInt("show_count", 0).apply();
    }
}
