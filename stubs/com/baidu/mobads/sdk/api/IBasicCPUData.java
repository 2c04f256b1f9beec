// Stand-in for the Baidu content (CPU) SDK (not rebuilt): one content item of a page.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {

    /** "news", "image", "video" or "ad". */
    String getType();

    String getTitle();

    String getAuthor();

    String getUpdateTime();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    /** Opens the item's landing page. */
    void handleClick(View view);
}
