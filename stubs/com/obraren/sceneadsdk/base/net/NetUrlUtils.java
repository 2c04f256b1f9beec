// Stand-in for the maker's ad SDK (not rebuilt): the SDK's server addresses. The maker's servers are not here: the
// hosts are the app's host setting (system property "app.host", e.g. the replacement server in stubs/server), blank
// when it is not set, and then every request to them fails.
package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class NetUrlUtils {
    private NetUrlUtils() {
    }

    public static String getHost() {
        return System.getProperty("app.host", "");
    }

    public static String getStatHost() {
        return getHost();
    }

    public static String joinUrl(String... parts) {
        StringBuilder url = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) continue;
            if (url.length() > 0 && url.charAt(url.length() - 1) != '/' && !part.startsWith("/")) url.append('/');
            url.append(part);
        }
        return url.toString();
    }

    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
