// Stand-in for Umeng Share (not served; its WeChat SDK is not rebuilt): a share is handed to the WeChat app
// ("com.tencent.mm") as a plain ACTION_SEND of the media's address. The listener hears onStart, then onResult once
// the app has been started, or onError when there is no media or no app to take it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        listener.onStart(action.platform);
        if (action.media == null || action.media.toUrl() == null || action.media.toUrl().isEmpty()) {
            listener.onError(action.platform, new IllegalArgumentException("nothing to share"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/gif")
                .setPackage(WECHAT_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, action.media.toUrl());
        try {
            activity.startActivity(send);
            listener.onResult(action.platform);
        } catch (ActivityNotFoundException e) {
            listener.onError(action.platform, e);
        }
    }
}
