/*
 * Adapts the Tencent GDT unified interstitial ad, shown full screen, to the AbstractAdWorker flow
 * and reports it as a reward-video source. loadAd builds a listener and a UnifiedInterstitialAD,
 * then starts the load; the listener forwards load, exposure, click, video-finish and close events
 * to adListener, and on failure calls loadNext and records the failure. doShow, destroy and the
 * bidding notices all act on the interstitialAd field, which is null until loadAd has run with an
 * activity, so each of them checks it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class GdtRewardVideoAd extends AbstractAdWorker {

    /**
     * Null until loadAd builds it; each successful loadAd call with an activity replaces it with a
     * new ad.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtRewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    // Walks the SDK's internal objects by reflection to reach the advertiser data
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Each hop reads a private field named by a decoded text, starting two superclasses above
        // the ad's own class; a missing field or a null object along the way throws, and the
        // throws clause hands that to the caller.
        Field firstField = interstitialAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringCipher.decryptText(""));
        firstField.setAccessible(true);
        Object first = firstField.get(interstitialAd);
        Field secondField = first.getClass().getDeclaredField(StringCipher.decryptText(""));
        secondField.setAccessible(true);
        Object second = secondField.get(first);
        Field thirdField = second.getClass().getDeclaredField(StringCipher.decryptText(""));
        thirdField.setAccessible(true);
        Object third = thirdField.get(second);
        Field fourthField = third.getClass().getDeclaredField(StringCipher.decryptText(""));
        fourthField.setAccessible(true);
        Object fourth = fourthField.get(third);
        // The last step finds a no-argument method declared on the fourth object's superclass and
        // casts what it returns to JSONObject.
        Method method = fourth.getClass().getSuperclass().getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) method.invoke(fourth);
    }

    @Override
    public void destroy() {
        // The worker's own cleanup runs first, then the SDK ad is released if one was ever
        // created.
        super.destroy();
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (null != interstitialAd) {
            // Nothing is shown if loadAd never built the ad.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Reported as reward video, which matches isVideo returning true and onRewardFinish being
        // sent on close.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void loadAd() {
        // The SDK constructor needs an Activity, so without one the load fails at once: it logs,
        // calls loadNext, records the failure, and when SceneAdSdk params are in debug mode shows
        // a toast with the scene ad id and message.
        if (activity == null) {
            String msg = StringCipher.decryptText("");
            LogUtils.logi(AD_LOG_TAG, msg);
            loadNext();

            loadFailStat(msg);
            if(SceneAdSdk.getParams().isDebug()){
                Toast.makeText(context, StringCipher.decryptText("")+sceneAdId+" "+msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The callbacks read the interstitialAd field rather than a local, so they act on
        // whichever ad that field holds when they run.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringCipher.decryptText(""));
                // The price is recorded from the loaded ad before loadSucceed is set and
                // onAdLoaded is sent.
                updateEcpm(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                GdtRewardVideoAd.this.loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only once the ad has been received.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringCipher.decryptText(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringCipher.decryptText(""));
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        LogUtils.logi(null, StringCipher.decryptText("") + duration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringCipher.decryptText(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringCipher.decryptText(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringCipher.decryptText(""));
                        // Video completion is the only media event forwarded; the other media
                        // callbacks only log.
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // adError may be null here, and then only the base message is logged.
                        LogUtils.logi(null, StringCipher.decryptText("") + (adError != null ? StringCipher.decryptText("") + adError.getErrorMsg() + StringCipher.decryptText("") + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringCipher.decryptText(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringCipher.decryptText(""));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringCipher.decryptText(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                // The no-fill is reported to bidding with an empty name, price 0 and the fixed
                // value 3 before the next load is started.
                reportBidResult("", 0, 3);
                LogUtils.logi(null, StringCipher.decryptText("") + adError.getErrorMsg());
                loadNext();

                loadFailStat(adError.getErrorCode() + StringCipher.decryptText("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringCipher.decryptText(""));
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringCipher.decryptText(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringCipher.decryptText(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringCipher.decryptText(""));
                if (adListener != null) {
                    // Closing always sends onRewardFinish before onAdClosed, whether or not
                    // onVideoComplete fired.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        // A non-empty bidToken selects the bidding constructor with null as its fourth argument;
        // otherwise the plain position-id constructor is used.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null, bidToken);
        }
        // Results come back through the listener callbacks, not a return value.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    protected void notifyLoss(String winnerName, int winnerPrice) {
        if (null != interstitialAd) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType() + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + winnerName + StringCipher.decryptText("") + winnerPrice);
            // Sends the winner's price, the fixed value 1 and the winner's name; nothing is sent
            // when no ad was created.
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerName);
        }
    }

    @Override
    protected void notifyWin() {
        if (null != interstitialAd) {
            // biddingPrice is an inherited field; the win notice is sent only if an ad exists.
            interstitialAd.sendWinNotification(biddingPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
