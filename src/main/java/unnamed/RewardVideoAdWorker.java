/*
 * Loads and shows a full-screen video ad through the ad SDK's native loader and reports its
 * lifecycle to the shared ad listener as a reward video source. loadAd requests the ad, attaching
 * any bid token. On success the ad is stored and wired with download and interaction listeners
 * before onAdLoaded fires; on failure the worker calls loadNext. doShow then plays the stored ad,
 * while the interaction callbacks forward click, show, completion, skip and close events and
 * toggle the floating tip.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 激励视频
 */
public class RewardVideoAdWorker extends AdBiddingLoader {

    /**
     * Null until a load succeeds; doShow and getAdvertisersInformation depend on it being set.
     */
    private TTFullScreenVideoAd ad;

    public RewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a loaded ad or an activity the call does nothing, and no listener is told.
        if (ad != null && activity != null){
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void loadAd() {
        // The slot targets this worker's positionId with a 500 by 500 express size, deep link
        // support and orientation 1.
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(positionId)
            .setExpressViewAcceptedSize(500, 500)
            .setSupportDeepLink(true)
            .setOrientation(1);
        // A bid token is attached only when non-empty, so loads without a bid use the plain slot.
        if (!TextUtils.isEmpty(bidToken)) {
            builder.withBid(bidToken);
        }
        createAdNative().loadFullScreenVideoAd(builder.build(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, toString() + StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + code + StringCipher.decryptText("") + message);
                // Failure calls loadNext and then records the error code and message with
                // loadFailStat.
                loadNext();
                loadFailStat(code + StringCipher.decryptText("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.logi(AD_LOG_TAG, toString() + StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId);
                // The ad is stored before the listeners are attached and before onAdLoaded, so a
                // caller reacting to onAdLoaded can show it at once.
                ad = ttFullScreenVideoAd;
                applyCsjRequestId(ad.getMediaExtraInfo());
                ad.setDownloadListener(new AdDownloadListener(RewardVideoAdWorker.this));
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null){
                            // On close the reward is reported finished before the close itself, so
                            // listeners see onRewardFinish, then onAdClosed.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        // The tip is hidden even when no listener is set.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId);
                        if (adListener != null){
                            adListener.onAdShowed();
                        }
                        // Tip text defaults to empty when no worker params were given.
                        String tips = "";
                        if (params != null){
                            tips = params.getVideoTips();
                        }
                        VideoAdFloatController.getIns(application).showTip(tips);
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null){
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null){
                            adListener.onSkippedVideo();
                        }
                    }
                });
                if (adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + StringCipher.decryptText(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    @Override
    protected String getBidUrl() {
        // The bidding token comes from the SDK's ad manager for a freshly built slot; that string
        // is what this worker returns as its bid URL.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field declared on the ad's runtime class itself, then calls a
        // no-argument method declared on that field's value and casts the result to JSONObject.
        Field adInfoField = ad.getClass().getDeclaredField(StringCipher.decryptText(""));
        adInfoField.setAccessible(true);
        // A missing field or method, a null ad or a result of another type throws, and the
        // declared Throwable leaves handling to the caller.
        Object adInfo = adInfoField.get(ad);

        Method getAdInfoMethod = adInfo.getClass().getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) getAdInfoMethod.invoke(adInfo);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
