// Stand-in for the maker's ad SDK (not rebuilt): a package's name and version, for debug messages.
package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static String describePackage(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageName + " " + info.versionName + " (" + info.versionCode + ")";
        } catch (Exception e) {
            return packageName;
        }
    }
}
