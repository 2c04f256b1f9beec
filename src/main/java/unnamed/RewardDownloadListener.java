/*
 * Callback that receives one RewardDownloadTask in onDownloadChanged.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadTask;

/**
 * 广告应用下载任务的状态监听
 */
public interface RewardDownloadListener {

    void onDownloadChanged(RewardDownloadTask taskInfo);
}
