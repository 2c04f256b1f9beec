/*
 * Reads channel data embedded in the installed APK by handing the file at the app's sourceDir to
 * ChannelReader. Every lookup reads the APK again. Each method returns null, or the given default,
 * when the path or the channel data is missing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.ChannelReader;

import java.io.File;
import java.util.Map;

public final class ChannelUtils {

    private ChannelUtils() {

    }

    @Nullable
    public static String getChannelExtra(@NonNull Context context, @NonNull String key) {
        // The map is null when no APK path was found or the reader found no data. Otherwise the
        // result is the key's value, which may itself be null.
        Map<String, String> map = getChannelInfoMap(context);
        if (map == null) {
            return null;
        }

        return map.get(key);
    }

    @Nullable
    private static String getApkPath(@NonNull Context context) {
        // Any Throwable while fetching ApplicationInfo is swallowed, and the method returns null.
        String apkPath = null;
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            if (ai == null) {
                return null;
            }
            apkPath = ai.sourceDir;
        } catch (Throwable ignore) {
        }
        return apkPath;
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    /**
     * 获取渠道
     *
     * @param context    上下文
     * @param defChannel 默认渠道号
     * @return 渠道名
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defChannel) {
        ChannelInfo channelInfo = getChannelInfo(context);
        return channelInfo == null ? defChannel : channelInfo.getChannel();
    }

    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        String apkPath = getApkPath(context);
        // A null or empty path skips reading entirely and yields null.
        return TextUtils.isEmpty(apkPath) ? null : ChannelReader.get(new File(apkPath));
    }

    @Nullable
    public static Map<String, String> getChannelInfoMap(@NonNull Context context) {
        String apkPath = getApkPath(context);
        return TextUtils.isEmpty(apkPath) ? null : ChannelReader.getMap(new File(apkPath));
    }
}
