package com.obraren.tool.network;

import android.text.TextUtils;

import unnamed.PrefState;

/**
 * The backend host that request paths are resolved against, and the user's session token.
 * The host is a setting: the system property "app.host" (for example http://localhost:8080) or setHost.
 */
public class UserSessionHolder {
    private static String host = System.getProperty("app.host", "");

    public static void setHost(String newHost) {
        host = newHost == null ? "" : newHost;
    }

    public static String getHost() {
        return host;
    }

    public static String buildUrl(String path) {
        if (TextUtils.isEmpty(host) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return host.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }

    public static String getToken() {
        String token = PrefState.getToken();
        return token == null ? "" : token;
    }
}
