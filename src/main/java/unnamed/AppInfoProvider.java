/*
 * Builds the header record for statistics reports from the SDK's application. It fills in the
 * product id, Android ID, version code, channel, device and locale details, and the report time in
 * seconds. IMEI, MAC and user id are set to empty strings.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.cm.base.infoc.model.AppInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.util.Locale;

/**
 * 统计数据头部：本应用与本机的信息（不读 IMEI 与 MAC）
 */
public final class AppInfoProvider {
    private AppInfoProvider() {
    }

    public static AppInfo getAppInfo() {
        Application app = SceneAdSdk.getApplication();
        AppInfo info = new AppInfo();
        info.productId = SceneAdSdk.getPrdid();
        info.androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The uuid reuses the Android ID, so both fields always hold the same value.
        info.uuid = info.androidId;
        try {
            PackageInfo pkg = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            info.versionCode = (short) pkg.versionCode;
        } catch (Exception e) {
            InfocLogger.logException(e);
        }
        info.channel = ChannelUtils2.getChannel(app);
        info.imei = "";
        info.mac = "";
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        info.language = Locale.getDefault().getLanguage();
        info.country = Locale.getDefault().getCountry();
        info.apiLevel = (short) Build.VERSION.SDK_INT;
        // Seconds since the epoch, cast to int.
        info.reportTime = (int) (System.currentTimeMillis() / 1000);
        info.userId = "";
        return info;
    }
}
