/*
 * Adapts the com.qq.e RewardVideoAD to the AbstractAdWorker contract: loadAd builds a listener,
 * creates the ad with it and starts loading, and the listener forwards SDK callbacks to
 * adListener. Two flags track the lifecycle. loadCompleted marks the first successful load and
 * decides whether a later error counts as a show failure or a load failure. shown stops doShow
 * from showing twice. notifyWin and notifyLoss pass bid results to the SDK ad once it exists, and
 * getAdvertisersInformation reads an advertiser JSON out of the ad's internal fields by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告适配器
 */
public class RewardVideoAdWorker2 extends AbstractAdWorker{

    /**
     * Null until loadAd runs; notifyLoss, notifyWin, isShow and doShow check it for null before
     * use.
     */
    private RewardVideoAD rewardVideoAd;

    /**
     * Set by doShow just before showAD, so a second doShow returns early even before the SDK
     * reports the ad as shown.
     */
    private boolean shown = false;

    /**
     * Set on the first onADLoad and never cleared here; it makes later onADLoad calls no-ops and
     * routes onError to show-failure or load-failure handling.
     */
    private boolean loadCompleted = false;


    public RewardVideoAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, adConfig, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAd() {

        RewardVideoADListener listener = new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId);

                // Repeated load callbacks are dropped, so updateEcpm and onAdLoaded run at most
                // once per worker.
                if (loadCompleted) {
                    return;
                }
                loadCompleted = true;
                // ECPM and its level are read from the SDK ad and recorded before loadSucceed is
                // set and the listener is told of the load.
                updateEcpm(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringCipher.decryptText(""));
            }

            @Override
            public void onADShow() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId);

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringCipher.decryptText(""));
                // The reward map is read only for logging; onStimulateSuccess fires whatever it
                // contains.
                Object type = map.get(StringCipher.decryptText(""));
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + type);

                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringCipher.decryptText(""));

                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onADClick() {
                LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText(""));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringCipher.decryptText(""));

                if (adListener != null) {
                    // Each close reports reward completion first and then the close itself.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + (adError != null ? adError.getErrorMsg() : ""));

                // A null error is only logged: no stat, no listener call and no loadNext.
                if (adError != null) {
                    //如果广告已经加载成功，之后再出错，则可以认为是展示失败了
                    if (loadCompleted) {
                        showFailStat(adError.getErrorCode() + StringCipher.decryptText("") + adError.getErrorMsg());

                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    //未加载成功  请求加载失败了
                    else {
                        // On a load failure the bid result is reported with an empty source, 0 and
                        // 3, the failure is recorded, and then loadNext is called.
                        reportBidResult("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringCipher.decryptText("") + adError.getErrorMsg());
                        loadNext();
                    }
                }
            }
        };

        // application, positionId and videoOption come from AbstractAdWorker; the listener is
        // built first because the ad is created with it.
        rewardVideoAd = createRewardVideoAd(application, positionId, listener, videoOption);
        rewardVideoAd.loadAD();
    }



    /**
     * 上报竞败通知
     *
     * @param winSource 胜出方来源
     * @param winPrice  胜出方价格
     */
    @Override
    protected void notifyLoss(String winSource, int winPrice) {
        if (rewardVideoAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType() + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + winSource + StringCipher.decryptText("") + winPrice);
            // Sends the winning price, the fixed value 1 and the winning source as given; nothing
            // is sent before the ad exists.
            rewardVideoAd.sendLossNotification(winPrice, 1, winSource);
        }
    }


    /**
     * 通过反射读取广告主信息
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks a fixed chain: a field declared two superclasses above the ad's class, a field of
        // that object, a field of the next, then a no-argument method on the last object's
        // superclass that returns the JSONObject. A missing member throws and the exception
        // propagates, and if loadAd has not run, rewardVideoAd is null and this line throws.
        Field delegateField = rewardVideoAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringCipher.decryptText(""));
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(rewardVideoAd);

        Field serverResponseField = delegate.getClass().getDeclaredField(StringCipher.decryptText(""));
        serverResponseField.setAccessible(true);
        Object serverResponse = serverResponseField.get(delegate);

        Field realServerResponseFiled = serverResponse.getClass().getDeclaredField(StringCipher.decryptText(""));
        realServerResponseFiled.setAccessible(true);
        Object realServerResponse = realServerResponseFiled.get(serverResponse);

        Method getBasicObject = realServerResponse.getClass().getSuperclass().getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) getBasicObject.invoke(realServerResponse);
    }

    /**
     * 返回当前广告对象是否已经拿去展示了
     *
     * @return true展示；false未展示。
     */
    @Override
    public boolean isShow() {
        // True once doShow has claimed the ad or once the SDK itself reports the ad as shown.
        return shown || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    /**
     * 上报竞价胜利
     */
    @Override
    protected void notifyWin() {
        if (rewardVideoAd != null) {
            // biddingPrice comes from AbstractAdWorker; nothing is sent if the ad was never
            // created.
            rewardVideoAd.sendWinNotification(biddingPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Supported because onADLoad takes the ECPM from the SDK ad.
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // Any call after a show attempt only logs a warning.
        if (this.shown) {
            LogUtils.logw(null, StringCipher.decryptText(""));

            return;
        }

        // With no ad created nothing happens, and shown stays false, so a later call can still
        // show.
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // shown is set before showAD so a repeated call cannot start the show again.
                this.shown = true;
                rewardVideoAd.showAD();
            } else {
                LogUtils.logw(null, StringCipher.decryptText(""));
            }
        }
    }
}
