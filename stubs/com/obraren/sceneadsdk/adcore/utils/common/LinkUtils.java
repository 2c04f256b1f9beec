// Stand-in for the maker's ad SDK (not rebuilt): opens a link of an action as a view intent.
package com.obraren.sceneadsdk.adcore.utils.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public final class LinkUtils {
    private LinkUtils() {
    }

    public static void openLink(Context context, String link, int flags, SceneAdPath path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
        intent.putExtra("sceneAdPath", path);
        context.startActivity(intent);
    }
}
