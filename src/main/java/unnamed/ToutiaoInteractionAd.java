/*
 * Loads and shows a Toutiao interaction ad through the bidding loader base class. loadAd builds
 * the native loader and ad slot from the base class and requests the ad. On success, the ad is
 * stored, its media extra info goes to applyCsjRequestId, download and interaction listeners are
 * attached, and onAdLoaded is reported. On error, the next source is tried. doShow displays the
 * stored ad, and getBidUrl returns a bidding token for a fresh slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class ToutiaoInteractionAd extends AdBiddingLoader {

    /**
     * Null until a load succeeds; doShow does nothing while it is null.
     */
    private TTInteractionAd interactionAd;

    public ToutiaoInteractionAd(Context context, AdSource adSource,
                                PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        // A null activity also makes showing do nothing.
        if (interactionAd != null && activity != null) {
            interactionAd.showInteractionAd(activity);
        }
    }

    @Override
    protected void loadAd() {
        TTAdNative adNative = createAdNative();
        AdSlot adSlot = createAdSlot();

        adNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + sceneAdId
                        + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + code + StringCipher.decryptText("") + message);
                // Hands over to the next source, then records the code and message joined as the
                // failure reason.
                loadNext();
                loadFailStat(code + StringCipher.decryptText("") + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId);
                // Stored before the listeners are attached, so doShow can use it once onAdLoaded
                // fires.
                interactionAd = ad;
                // 记录请求id
                applyCsjRequestId(interactionAd.getMediaExtraInfo());

                // The download listener is given this loader as its owner.
                interactionAd.setDownloadListener(new AdDownloadListener(ToutiaoInteractionAd.this));
                // Maps SDK events onto the shared IAdListener: click to onAdClicked, dismiss to
                // onAdClosed and show to onAdShowed, each guarded against a null listener.
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText("") + sceneAdId
                                + StringCipher.decryptText("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                });

                // Reported last, after the ad is stored and all its listeners are attached.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected String getBidUrl() {
        // Builds a new slot instead of reusing the one from loadAd, and passes true and 2 to
        // getBiddingToken as given.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
    }
}
