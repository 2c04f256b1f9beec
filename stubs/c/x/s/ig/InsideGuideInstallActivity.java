// Stand-in for the maker's inside-guide module (not rebuilt): its install page is not here; the APK goes straight to
// the system installer.
package c.x.s.ig;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.device.AppUtils;

import java.io.File;

public final class InsideGuideInstallActivity {
    private InsideGuideInstallActivity() {
    }

    public static void guideInstallApp(Context context, String path, String source) {
        AppUtils.installApk(context, new File(path));
    }
}
