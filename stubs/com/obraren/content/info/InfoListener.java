// Stand-in for the maker's content SDK (not rebuilt): answers a load with a loader and the channel list, or an error.
package com.obraren.content.info;

import java.util.List;

public interface InfoListener {

    void onLoaded(InfoLoader loader, List<String> channels);

    void onLoadedError(String error);
}
