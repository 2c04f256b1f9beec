// Stand-in for the maker's content SDK (not rebuilt): answers a channel's page of items, or an error.
package com.obraren.content.info;

import java.util.List;

public interface InfoNativeListener {

    void onLoadedContent(String channel, List<InfoData> infoData);

    void onLoadedContentError(String message);
}
