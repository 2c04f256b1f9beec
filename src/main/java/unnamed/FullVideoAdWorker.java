/*
 * Loads and shows a full-screen video ad through TTAdSdk as one source of a bidding loader. loadAd
 * builds an ad slot, adds the bid token when one exists, and requests the ad. On an error it logs,
 * moves on with loadNext and records the failure. On success it stores the ad, attaches download
 * and interaction listeners, and reports onAdLoaded. doShow plays the stored ad only after a
 * successful load. The interaction callbacks forward show, click, skip, finish and close events to
 * the shared adListener, and a floating tip is shown when playback starts and hidden when the
 * video completes.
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
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullVideoAdWorker
        extends AdBiddingLoader
{
    /**
     * Set only in the load callback and null until an ad loads, so doShow and
     * getAdvertisersInformation both expect a prior successful load.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public FullVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams workerParams, String sceneAdId)
    {
        super(context, adSource, positionConfigItem, listener, workerParams, sceneAdId);
    }

    /**
     * Does nothing until an ad has loaded or when no activity is given; otherwise it plays the ad
     * under the GAME_GIFT_BONUS scene and passes null as the third argument.
     */
    protected void doShow(Activity activity)
    {
        if ((this.fullScreenVideoAd != null) && (activity != null)) {
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    protected AdSourceType getAdSourceType()
    {
        return AdSourceType.FULL_VIDEO;
    }

    protected void loadAd()
    {
        // The slot uses the configured position id, a 500 by 500 express size, deep-link support
        // and orientation value 1.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
        // The bid token is attached only when it is non-empty, so a load without bidding sends a
        // plain slot request.
        if (!TextUtils.isEmpty(this.bidToken)) {
            builder.withBid(this.bidToken);
        }
        createAdNative().loadFullScreenVideoAd(builder.build(), new TTAdNative.FullScreenVideoAdListener()
        {
            // On failure the worker logs first, then hands over to the next source with loadNext,
            // then records a failure stat built from the code and message.
            public void onError(int code, String message)
            {
                LogUtils.loge(FullVideoAdWorker.this.AD_LOG_TAG, toString() + StringCipher.decryptText("") + FullVideoAdWorker.this.sceneAdId + StringCipher.decryptText("") + FullVideoAdWorker.this.positionId + StringCipher.decryptText("") + code + StringCipher.decryptText("") + message);
                FullVideoAdWorker.this.loadNext();
                FullVideoAdWorker.this.loadFailStat(code + StringCipher.decryptText("") + message);
            }

            // The order matters: the ad is stored and its request id, download listener and
            // interaction listener are set before onAdLoaded fires, so a show started from
            // onAdLoaded finds a fully wired ad.
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad)
            {
                LogUtils.logi(FullVideoAdWorker.this.AD_LOG_TAG, toString() + StringCipher.decryptText("") + FullVideoAdWorker.this.sceneAdId + StringCipher.decryptText("") + FullVideoAdWorker.this.positionId);
                FullVideoAdWorker.this.fullScreenVideoAd = ad;
                FullVideoAdWorker.this.applyCsjRequestId(FullVideoAdWorker.this.fullScreenVideoAd.getMediaExtraInfo());
                FullVideoAdWorker.this.fullScreenVideoAd.setDownloadListener(new com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener(FullVideoAdWorker.this));
                FullVideoAdWorker.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener()
                {
                    // On close the listener gets onRewardFinish before onAdClosed; nothing is sent
                    // when no listener is set.
                    public void onAdClose()
                    {
                        LogUtils.logi(FullVideoAdWorker.this.AD_LOG_TAG, StringCipher.decryptText(""));
                        if (FullVideoAdWorker.this.adListener != null)
                        {
                            FullVideoAdWorker.this.adListener.onRewardFinish();
                            FullVideoAdWorker.this.adListener.onAdClosed();
                        }
                    }

                    public void onAdShow()
                    {
                        LogUtils.logi(FullVideoAdWorker.this.AD_LOG_TAG, StringCipher.decryptText("") + FullVideoAdWorker.this.sceneAdId + StringCipher.decryptText("") + FullVideoAdWorker.this.positionId);
                        if (FullVideoAdWorker.this.adListener != null) {
                            FullVideoAdWorker.this.adListener.onAdShowed();
                        }
                        // The tip text stays empty when there are no worker params, and the
                        // floating tip is shown even when no listener is set.
                        String videoTips = "";
                        if (FullVideoAdWorker.this.params != null) {
                            videoTips = FullVideoAdWorker.this.params.getVideoTips();
                        }
                        VideoAdFloatController.getIns(FullVideoAdWorker.this.application).showTip(videoTips);
                    }

                    public void onAdVideoBarClick()
                    {
                        LogUtils.logi(FullVideoAdWorker.this.AD_LOG_TAG, StringCipher.decryptText(""));
                        if (FullVideoAdWorker.this.adListener != null) {
                            FullVideoAdWorker.this.adListener.onAdClicked();
                        }
                    }

                    public void onSkippedVideo()
                    {
                        LogUtils.logi(FullVideoAdWorker.this.AD_LOG_TAG, StringCipher.decryptText(""));
                        if (FullVideoAdWorker.this.adListener != null) {
                            FullVideoAdWorker.this.adListener.onSkippedVideo();
                        }
                    }

                    public void onVideoComplete()
                    {
                        LogUtils.logi(FullVideoAdWorker.this.AD_LOG_TAG, StringCipher.decryptText(""));
                        if (FullVideoAdWorker.this.adListener != null) {
                            FullVideoAdWorker.this.adListener.onVideoFinish();
                        }
                        // Hides the floating tip that onAdShow displayed.
                        VideoAdFloatController.getIns(FullVideoAdWorker.this.application).hideTip();
                    }
                });
                if (FullVideoAdWorker.this.adListener != null) {
                    FullVideoAdWorker.this.adListener.onAdLoaded();
                }
            }

            // Only logs; caching changes no state and does not notify the listener.
            public void onFullScreenVideoCached()
            {
                LogUtils.logi(FullVideoAdWorker.this.AD_LOG_TAG, toString() + StringCipher.decryptText(""));
            }

            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {}
        });
    }

    /**
     * Returns the bidding token that the SDK manager produces for the slot built by createAdSlot.
     */
    protected String getBidUrl()
    {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    protected JSONObject getAdvertisersInformation()
            throws Throwable
    {
        // Reads the ad's internal data object through reflection
        Field field = this.fullScreenVideoAd.getClass().getDeclaredField(StringCipher.decryptText(""));
        // setAccessible lets a private field be read, and getDeclaredField searches only the ad's
        // own runtime class, not its superclasses.
        field.setAccessible(true);
        Object target = field.get(this.fullScreenVideoAd);
        // A declared no-argument method is invoked on the field's value and the result is cast to
        // JSONObject. Any reflection failure, or a missing ad, reaches the caller as a Throwable.
        Method method = target.getClass().getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject)method.invoke(target);
    }

    /**
     * Always reports this source as a video ad.
     */
    protected boolean isVideo()
    {
        return true;
    }
}
