/*
 * Loads and shows a rewarded video through the TTAdSdk for positions that take part in bidding.
 * loadAd requests the video with the slot from createAdSlot. On success it keeps the ad in
 * rewardVideoAd, records the request id from its media extras, attaches a download listener and
 * builds rewardInteractionListener. That listener forwards show, click, close, completion, error,
 * reward and skip events to adListener and shows or hides the video tip overlay. doShow can only
 * play once that success has filled both fields. For bidding, getBidUrl supplies a token from the
 * SDK, and getAdvertisersInformation reads bid details from the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 字节跳动激励视频加载器
 */
public class ByteDanceRewardVideoLoader extends AdBiddingLoader {

    /**
     * Assigned only in onRewardVideoAdLoad, so it stays null until a load succeeds; doShow and
     * getAdvertisersInformation both rely on loadAd having completed.
     */
    private TTRewardVideoAd rewardVideoAd;

    public ByteDanceRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adUnit,
                                      IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, adUnit, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Reads a private field of the loaded ad, named by a StringCipher text, after making it
     * accessible. It then invokes a no-argument method, named the same way, on that field's value
     * and casts the return to JSONObject. A missing member or a wrong type surfaces as a thrown
     * exception, which the throws clause passes on to the caller.
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Field ttrewardField = rewardVideoAd.getClass().getDeclaredField(StringCipher.decryptText(""));
        ttrewardField.setAccessible(true);
        Object ttrewardObject = ttrewardField.get(rewardVideoAd);
        Method bidAdInfoMethod = ttrewardObject.getClass().getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) bidAdInfoMethod.invoke(ttrewardObject);

    }

    @Override
    protected void doShow(Activity activity) {
        // Both checks make showing a no-op before a successful load or without an activity. The
        // listener built at load time is bound again right before playback.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    protected void loadAd() {

        TTAdNative adNative = createAdNative();

        // The anonymous listener carries the rest of the flow: onError moves on to the next
        // source, and onRewardVideoAdLoad prepares the ad for showing.
        adNative.loadRewardVideoAd(createAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

                LogUtils.loge(AD_LOG_TAG, ByteDanceRewardVideoLoader.this.toString() + StringCipher.decryptText("")
                        + sceneAdId + StringCipher.decryptText("")
                        + positionId + StringCipher.decryptText("")
                        + code + StringCipher.decryptText("")
                        + message);

                // loadNext is called before loadFailStat, so the next source is started before
                // this failure, the code joined to the message, is recorded.
                ByteDanceRewardVideoLoader.this.loadNext();

                ByteDanceRewardVideoLoader.this.loadFailStat(code + StringCipher.decryptText("")
                        + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                LogUtils.logi(AD_LOG_TAG, ByteDanceRewardVideoLoader.this.toString()
                        + StringCipher.decryptText("")
                        + sceneAdId + StringCipher.decryptText("")
                        + positionId);

                // The ad is stored first because every later step and the interaction listener
                // read this field.
                rewardVideoAd = ad;
                // The base helper applyCsjRequestId receives the ad's media extra info.
                applyCsjRequestId(rewardVideoAd.getMediaExtraInfo());

                // Download events of this ad go to an AdDownloadListener tied to this loader.
                rewardVideoAd.setDownloadListener(new AdDownloadListener(ByteDanceRewardVideoLoader.this));

                // A new listener is created for each successful load and kept in a field so doShow
                // can rebind it.
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText("") + sceneAdId
                                + StringCipher.decryptText("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Falls back to an empty tip text when params is null.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, ByteDanceRewardVideoLoader.this.toString() + StringCipher.decryptText(""));

                        // Closing reports onRewardFinish before onAdClosed when a listener exists;
                        // the tip is hidden either way.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, ByteDanceRewardVideoLoader.this.toString() + StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, ByteDanceRewardVideoLoader.this.toString() + StringCipher.decryptText("")
                                + sceneAdId + StringCipher.decryptText("")
                                + positionId);
                        VideoAdFloatController.getIns(application).hideTip();

                        // A playback error hides the tip, records a show failure, and then
                        // notifies onAdShowFailed.
                        showFailStat(StringCipher.decryptText(""));

                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null) {
                            // onStimulateSuccess is sent only when rewardVerify is true; the
                            // amount, name and error arguments are not forwarded.
                            if (rewardVerify) {
                                adListener.onStimulateSuccess();
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                };
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                if (adListener != null) {
                    // onAdLoaded fires last, after the ad, its request id and its listeners are
                    // all set up, so a caller that shows at once finds everything ready.
                    adListener.onAdLoaded();
                }
            }

            // Both cache callbacks are left empty; loading is treated as finished at
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    /**
     * Written by onRewardVideoAdLoad and read by doShow.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * Asks the SDK ad manager for a bidding token for a new slot from createAdSlot, passing true
     * and 7 as they stand.
     */
    @Override
    protected String getBidUrl() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 7);
    }

    /**
     * Tells the bidding base class that this loader serves a video ad.
     */
    @Override
    protected boolean isVideo() {
        return true;
    }
}
