/*
 * A RewardDownloadListener that ignores every download change, for callers that must pass a
 * listener.
 */
package unnamed;

/**
 * 空实现的任务监听
 *
 */
public class EmptyRewardDownloadListener implements RewardDownloadListener {

    @Override
    public void onDownloadChanged(com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadTask taskInfo) {

    }
}
