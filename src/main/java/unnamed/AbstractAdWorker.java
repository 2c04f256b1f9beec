/*
 * Base class for reward-video ad loaders that hands loading to a subclass and turns the bidding
 * outcome into win and loss notices. After initialization, loadAfterInit calls loadAd. When
 * bidding settles, biddingECPMWin calls notifyWin and biddingECPMLoss calls notifyLoss, and both
 * of those are empty here. A subclass reports its price through updateEcpm, and
 * createRewardVideoAd uses the bid token, when one is set, to pick the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

/**
 * 优量汇（GDT）广告加载器的基类：加载交给子类的 loadAd，竞价结果交给 notifyWin / notifyLoss
 */
public abstract class AbstractAdWorker extends AdLoader {
    // 竞价Token，竞价模式下由服务端下发
    protected String bidToken;
    // 本广告的ecpm（分），竞价胜出时回传给平台
    protected int biddingPrice;
    // 激励视频是否有声播放
    protected final boolean videoOption = true;

    public AbstractAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        loadAd();
    }

    protected abstract void loadAd();

    /**
     * Keeps the price in hundredths as given and passes it to the base loader divided by 100, so
     * an ecpm of 1250 becomes 12.5.
     */
    protected void updateEcpm(int ecpm, String ecpmLevel) {
        biddingPrice = ecpm;
        setCurADSourceEcpmPrice(ecpm / 100.0);
    }

    protected void reportBidResult(String winnerName, int winnerPrice, int reason) {
        LogUtils.logd(AD_LOG_TAG, "bid result of " + positionId + ": " + winnerName + " " + winnerPrice + " reason " + reason);
    }

    @Override
    protected void biddingECPMWin() {
        notifyWin();
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        // Turns the winner's ecpm back into hundredths by rounding, so a winner at 12.5 is
        // reported as 1250, and uses the winner's source type as its name.
        notifyLoss(winner.getSource().getSourceType(), (int) Math.round(winner.getEcpm() * 100));
    }

    protected void notifyWin() {
    }

    protected void notifyLoss(String winnerName, int winnerPrice) {
    }

    protected RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        // A null or empty bid token creates the ad the normal way; otherwise the token goes in as
        // the extra constructor argument.
        if (TextUtils.isEmpty(bidToken)) {
            return new RewardVideoAD(context, posId, listener, volumeOn);
        }
        return new RewardVideoAD(context, posId, listener, volumeOn, bidToken);
    }
}
