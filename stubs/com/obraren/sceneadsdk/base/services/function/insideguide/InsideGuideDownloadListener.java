// Stand-in for the maker's ad SDK (not rebuilt): hears the download of a promoted app's APK.
package com.obraren.sceneadsdk.base.services.function.insideguide;

public interface InsideGuideDownloadListener {
    void downloading(InsideGuideDetail detail, float percent);

    void downloadFinish(InsideGuideDetail detail);

    void downloadNeed(InsideGuideDetail detail, InsideGuideError error);
}
