/*
 * Loads and shows a reward video ad as one ad source of the loader framework, turning the ad's
 * callbacks into the generic listener events. loadAfterInit creates the ad for positionId, wires
 * up the callbacks and starts loading, and doShow later plays it. A failed load or a failed video
 * download is recorded and hands over to the next source through loadNext. A finished video
 * download is what signals onAdLoaded. Bidding results go back to the ad: success with its own
 * ECPM level when it is shown, and failure with the ECPM tag when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 百度激励视频封装类
 *
 */

public class RewardVideoAdSource extends EcpmAdLoader {
  /**
   * Set by loadAfterInit; doShow uses it without a check, so a show must follow a load.
   */
  private RewardVideoAd rewardVideoAd;

  public RewardVideoAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
    super(context, adSource, configItem, adListener, adWorkerParams, sceneAdId);

  }

  @Override
  protected void biddingECPMLoss(AdLoader adLoader) {
    super.biddingECPMLoss(adLoader);
    // A loss that comes before any load has created the ad runs only the base handling.
    if (rewardVideoAd != null) {
      rewardVideoAd.biddingFail(getEcpmTag());
    }
  }

  @Override
  protected void doShow(Activity activity) {
    rewardVideoAd.show();
  }

  @Override
  protected AdSourceType getAdSourceType() {
    return AdSourceType.REWARD_VIDEO;
  }

  @Override
  protected void loadAfterInit() {
    rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
      @Override
      public void onAdShow() {
        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
        if (adListener != null) {
          adListener.onAdShowed();
        }
        // When the ad is shown, its own ECPM level is reported back as the winning bid.
        if (rewardVideoAd != null){

          LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType() + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + rewardVideoAd.getECPMLevel());
          rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
        }
      }

      @Override
      public void onAdClick() {
        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
        if (adListener != null) adListener.onAdClicked();
      }

      @Override
      public void onRewardVerify(boolean rewardVerify) {
      }

      @Override
      public void onAdClose(float playScale) {
        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
        if (adListener != null) adListener.onAdClosed();
      }

      @Override
      public void onAdFailed(String error) {
        LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + error);
        // The failure is recorded first, and then loadNext moves on to the next source.
        loadFailStat(error);
        loadNext();
      }

      @Override
      public void onVideoDownloadSuccess() {
        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
        // When isPropertyFive holds, the ECPM level is parsed into a price and stored for this
        // source before the loaded event is sent.
        if (isPropertyFive()) {
          double price = parseEcpm(rewardVideoAd.getECPMLevel());
          setCurADSourceEcpmPrice(price);
        }
        // The loaded event is sent here, once the video has downloaded, and not in onAdLoaded,
        // which only logs.
        if (adListener != null) {
          adListener.onAdLoaded();
        }
      }

      @Override
      public void onVideoDownloadFailed() {
        LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText(""));
        loadFailStat(StringCipher.decryptText(""));
        loadNext();
      }

      @Override
      public void playCompletion() {
        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
        if (adListener != null) {
          adListener.onVideoFinish();
        }
      }

      @Override
      public void onAdSkip(float playScale) {
        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
        if (adListener != null) {
          adListener.onSkippedVideo();
        }
      }

      @Override
      public void onAdLoaded() {
        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
      }
    }, false);
    rewardVideoAd.setDownloadAppConfirmPolicy(3);
    rewardVideoAd.load();
  }
}
