// Stand-in for the maker's ad SDK (not rebuilt): follows the download of a CSJ ad's app for the loader's statistics;
// the stand-in only logs it.
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class AdDownloadListener implements TTAppDownloadListener {
    private final String positionId;

    public AdDownloadListener(AdLoader loader) {
        positionId = loader.getPositionId();
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.logi(null, "download paused " + appName + " of " + positionId);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.logw(null, "download failed " + appName + " of " + positionId);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.logi(null, "download finished " + appName + " of " + positionId);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.logi(null, "installed " + appName + " of " + positionId);
    }
}
