// Stand-in for the maker's ad SDK (not rebuilt): takes the links of a web page that are not web pages (app
// schemes) and opens them in the app that handles them; http(s) links and links no app handles stay with the page.
package com.obraren.sceneadsdk.adcore.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class WebUrlHandler {

    public static boolean handleUrl(Context context, String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https")) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) return false;
        context.startActivity(intent);
        return true;
    }
}
