// Stand-in for the maker's ad SDK (not rebuilt): the inside-guide function (promote and install partner apps).
package com.obraren.sceneadsdk.base.services.function;

import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;

import java.util.List;

public interface FunctionInsideGuide {
    void guideAttribution(InsideGuideDetail detail);

    List<InsideGuideDetail> guideList();

    void setDownloadListener(InsideGuideDownloadListener listener);
}
