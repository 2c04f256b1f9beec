// Stand-in for Umeng Share (not served): what to share, and to which platform.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;

public class ShareAction {
    final Activity activity;
    SHARE_MEDIA platform;
    UMEmoji media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMEmoji media) {
        this.media = media;
        return this;
    }
}
