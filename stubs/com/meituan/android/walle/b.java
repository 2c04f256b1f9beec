// Stand-in for Walle's ChannelInfo (com.meituan.android.walle, not served here): channel name and extra values.
package com.meituan.android.walle;

import java.util.Map;

public final class b {
    private final String channel;
    private final Map<String, String> extras;

    public b(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    /** The channel name. */
    public String a() {
        return channel;
    }

    /** The extra values written beside the channel. */
    public Map<String, String> b() {
        return extras;
    }
}
