// Stand-in for Umeng Share (not served): an emoji (GIF) to share, given by its address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji {
    private final String url;

    public UMEmoji(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
