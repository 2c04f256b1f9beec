// Stand-in for Walle's ChannelInfo (com.meituan.android.walle, not served here): channel name and extra values.
package com.meituan.android.walle;

import java.util.Map;

public final class ChannelInfo {
    private final String channel;
    private final Map<String, String> extras;

    public ChannelInfo(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    /** The channel name. */
    public String getChannel() {
        return channel;
    }

    /** The extra values written beside the channel. */
    public Map<String, String> getExtraInfo() {
        return extras;
    }
}
