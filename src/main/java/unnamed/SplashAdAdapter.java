/*
 * Wraps the Tencent SplashAD in the AbstractAdWorker flow. loadAd creates the SplashAD with a
 * listener and only fetches it. doShow later shows it in the banner container from params when
 * that container is attached and the activity is live. The listener turns SDK callbacks into
 * IAdListener events, load or show failure statistics and ECPM updates. notifyWin and notifyLoss
 * report the bidding outcome back to the SDK once an ad object exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class SplashAdAdapter extends AbstractAdWorker {

    /**
     * Stays null until loadAd runs; notifyWin and notifyLoss do nothing before then.
     */
    private SplashAD splashAd;

    /**
     * Set by onADLoaded, so onNoAD can tell a failure after a successful fetch (treated as a show
     * failure) from a failed load.
     */
    private boolean adLoaded;

    /**
     * 是否已经通知过视频播放完成
     */
    private boolean videoFinishNotified;

    public SplashAdAdapter(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, positionConfigItem, listener, adWorkerParams, sceneAdId);
    }

    private void showSplashAd(final Activity activity) {
        // Showing needs params with a container attached to a window and an activity that is
        // non-null and not finishing; failing any of these reports a show failure instead.
        boolean canShow = params != null && params.getBannerContainer() != null
                && params.getBannerContainer().isAttachedToWindow()
                && (activity != null && !activity.isFinishing());

        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText("") + canShow);

        if (canShow) {
            // Shows the ad that fetchAdOnly loaded earlier; this relies on loadAd having created
            // splashAd.
            splashAd.showAd(params.getBannerContainer());
        } else {
            LogUtils.loge(null, StringCipher.decryptText(""));

            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            showFailStat(StringCipher.decryptText(""));
        }

    }


    @Override
    protected void doShow(Activity activity) {
        showSplashAd(activity);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field declared on the grandparent class of the SplashAD, then three more
        // fields, each from the class of the object just read. Finally it calls a no-argument
        // method declared on the superclass of the last object and casts the result to JSONObject.
        // Any missing member or failed cast throws to the caller.
        Field f0 = splashAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringCipher.decryptText(""));
        f0.setAccessible(true);
        Object o0 = f0.get(splashAd);

        Field f1 = o0.getClass().getDeclaredField(StringCipher.decryptText(""));
        f1.setAccessible(true);
        Object o1 = f1.get(o0);

        Field f2 = o1.getClass().getDeclaredField(StringCipher.decryptText(""));
        f2.setAccessible(true);
        Object o2 = f2.get(o1);

        Field f3 = o2.getClass().getDeclaredField(StringCipher.decryptText(""));
        f3.setAccessible(true);
        Object o3 = f3.get(o2);

        Method method = o3.getClass().getSuperclass().getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) method.invoke(o3);

    }

    @Override
    protected void loadAd() {

        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                // Without an AdError the failure is logged and counted under code 500 with an
                // empty message.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }

                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + errorCode + StringCipher.decryptText("") + errorMsg);
                loadSucceed = false;

                // loadSucceed is cleared in both branches. Only the pre-load branch reports a bid
                // result, records a load failure and calls loadNext.
                if (adLoaded) {
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                    showFailStat(errorCode + StringCipher.decryptText("") + errorMsg);
                } else {
                    reportBidResult("", 0, 3);
                    loadFailStat(errorCode + StringCipher.decryptText("") + errorMsg);
                    loadNext();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {

                // videoFinishNotified is never cleared in this class, so onVideoFinish fires at
                // most once per adapter. If adListener is null on a qualifying tick, the flag
                // stays false and a later tick can still notify.
                if (millisUntilFinished <= 900) {// 距离视频播放完还有最后1秒
                    if (adListener != null && !videoFinishNotified) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText("") + millisUntilFinished);
                        adListener.onVideoFinish();
                        videoFinishNotified = true;
                    }
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The ECPM is recorded before adLoaded is set and before listeners hear
                // onAdLoaded, so it is already updated when they react.
                updateEcpm(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };

        if (TextUtils.isEmpty(bidToken)) {
            // Without a bid token the four-argument constructor is used; with one, the
            // seven-argument form passes the token and two nulls.
            splashAd = new SplashAD(context, getPositionId(), listener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), listener, 5000, null, null, bidToken);
        }

        // Loads the ad without showing it; showing is left to doShow.
        splashAd.fetchAdOnly();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void notifyLoss(String winnerName, int winnerPrice) {
        if (splashAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType() + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + winnerName + StringCipher.decryptText("") + winnerPrice);
            // The winner's price and name go to the SDK together with the constant 1.
            splashAd.sendLossNotification(winnerPrice, 1, winnerName);
        }
    }

    @Override
    protected void notifyWin() {
        if (splashAd != null) {
            // Reports the biddingPrice value inherited from AbstractAdWorker as the winning price.
            splashAd.sendWinNotification(biddingPrice);
        }
    }
}
