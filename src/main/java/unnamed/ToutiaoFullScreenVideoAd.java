/*
 * Loads a full-screen video ad through the TTAdNative client and the AdSlot from createAdSlot,
 * then plays it in doShow. If the load fails, it calls loadNext and records the failure. On
 * success it keeps the TTFullScreenVideoAd and passes its media extra info to applyCsjRequestId.
 * It then attaches a download listener and builds an interaction listener that maps playback
 * events onto adListener and shows or hides a floating tip, and only after that reports
 * onAdLoaded. getBidUrl supplies a bidding token for a slot from createAdSlot, and
 * getAdvertisersInformation reads one private field of the loaded ad through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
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
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 今日头条全屏视频素材类
 *
 */
public class ToutiaoFullScreenVideoAd extends AdBiddingLoader {

    /**
     * Null until onFullScreenVideoAdLoad succeeds. doShow and getAdvertisersInformation both
     * depend on it.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Created in the same load callback as fullScreenAd, so the two are set together.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public ToutiaoFullScreenVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Does nothing before a successful load. The listener set at load time is attached again
        // right before playback starts.
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    protected void loadAd() {
        // The slot built here is used only for this load. getBidUrl builds its own slot with a
        // separate createAdSlot call.
        TTAdNative ttAdNative = createAdNative();

        final AdSlot adSlot = createAdSlot();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Inside the anonymous listener, toString() resolves to the listener object, not
                // to the outer ad worker.
                LogUtils.loge(AD_LOG_TAG, toString() + StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + code + StringCipher.decryptText("") + message);
                loadNext();
                loadFailStat(code + StringCipher.decryptText("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId);
                fullScreenAd = ad;
                applyCsjRequestId(ad.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AdDownloadListener(ToutiaoFullScreenVideoAd.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        //展示视频悬浮提示框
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
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        //隐藏视频悬浮提示框
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + StringCipher.decryptText(""));
            }

            // This overload is left empty. Only the no-argument variant logs the cache event.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    @Override
    protected String getBidUrl() {
        // Builds a new slot through createAdSlot and passes it to the SDK manager with the flag
        // true and the value 8, returning the token as the bid URL.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Throws a NullPointerException if no ad has loaded. Otherwise it reads one private field
        // of the ad and invokes a declared no-argument method on its value to get the JSONObject.
        Field ttFullScreenField = fullScreenAd.getClass().getDeclaredField(StringCipher.decryptText(""));
        ttFullScreenField.setAccessible(true);
        Object jsonObjectField =  ttFullScreenField.get(fullScreenAd);
        Class<?> jsonUtilClass = jsonObjectField.getClass();
        Method method = jsonUtilClass.getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) method.invoke(jsonObjectField);
    }


    /**
     * Returns true, marking this worker as a video ad.
     */
    @Override
    protected boolean isVideo() {
        return true;
    }



}
