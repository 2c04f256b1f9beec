/*
 * Adapts the com.qq.e UnifiedInterstitialAD to the AbstractAdWorker flow. loadAd builds the ad for
 * the current activity, with or without a bid token. The ad's listener turns SDK events into
 * adListener callbacks, eCPM updates, and a fallback to the next source on failure. doShow,
 * destroy and the win and loss notifiers act only once loadAd has created the ad.
 * getAdvertisersInformation pulls a JSONObject out of the ad's internal object graph by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 优量汇插屏广告
 */
public class UnifiedInterstitialAdapter extends AbstractAdWorker {

    /**
     * This stays null until loadAd runs with an activity. getAdvertisersInformation uses it
     * without a check, so it needs a loaded ad first.
     */
    private UnifiedInterstitialAD interstitialAd;

    public UnifiedInterstitialAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adWorkerListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks the SDK's private fields by reflection to reach the advertiser info JSON
        Class<?> parentClass = interstitialAd.getClass().getSuperclass();
        // The lookup starts two levels above the ad's runtime class, so it depends on the SDK's
        // class hierarchy. A missing field surfaces as NoSuchFieldException to the caller.
        Class<?> grandParentClass = parentClass.getSuperclass();
        Field firstField = grandParentClass.getDeclaredField(StringCipher.decryptText(""));
        firstField.setAccessible(true);
        Object firstHolder = firstField.get(interstitialAd);
        Field secondField = firstHolder.getClass().getDeclaredField(StringCipher.decryptText(""));
        secondField.setAccessible(true);
        Object secondHolder = secondField.get(firstHolder);
        Field thirdField = secondHolder.getClass().getDeclaredField(StringCipher.decryptText(""));
        thirdField.setAccessible(true);
        Object thirdHolder = thirdField.get(secondHolder);
        Field fourthField = thirdHolder.getClass().getDeclaredField(StringCipher.decryptText(""));
        fourthField.setAccessible(true);
        Object fourthHolder = fourthField.get(thirdHolder);
        // The method is looked up on the superclass of the fourth holder's class, not on that
        // class itself. It is invoked with no arguments and its result is cast to JSONObject.
        Method infoMethod = fourthHolder.getClass().getSuperclass().getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) infoMethod.invoke(fourthHolder);
    }

    @Override
    public void destroy() {
        // The base cleanup runs first; the SDK ad is then released only if loadAd created one.
        super.destroy();
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (null != interstitialAd) {
            interstitialAd.show(activity);
        }
    }

    @Override
    protected void loadAd() {
        // The ad constructor needs an activity, so without one the worker logs, moves on with
        // loadNext and records a load failure instead of loading.
        if (null == activity) {
            String errorMsg = StringCipher.decryptText("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);

            // The toast appears only when the SDK params report debug mode.
            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context, StringCipher.decryptText("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }

            return;
        }

        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                // The eCPM is read from the received ad and passed to updateEcpm before
                // loadSucceed is set and the listener hears onAdLoaded.
                updateEcpm(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String errorMsg = StringCipher.decryptText("") + adError.getErrorMsg();
                LogUtils.logi(AD_LOG_TAG, errorMsg);
                // The bid result is reported with the fixed arguments "", 0 and 3 before the
                // worker falls back to the next source.
                reportBidResult("", 0, 3);
                loadNext();
                // The failure stat joins the error code and message with a separator from
                // decryptText.
                loadFailStat(adError.getErrorCode() + StringCipher.decryptText("") + adError.getErrorMsg());
            }

            @Override
            public void onADExposure() {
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
            public void onADClosed() {
                // Unlike the other callbacks, this one logs with a null tag.
                LogUtils.logi(null, StringCipher.decryptText(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // Render, left-application, opened and video-cached events are ignored.
            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onVideoCached() {

            }
        };

        // With no bid token the three-argument constructor is used. Otherwise the five-argument
        // form passes null fourth and the token last.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener);
        }else{
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener,null,bidToken);
        }

        // The outcome comes back only through the listener's onADReceive or onNoAD.
        interstitialAd.loadAD();
    }

    @Override
    protected void notifyLoss(String winnerName, int winnerPrice) {
        if (interstitialAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType() + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + winnerName + StringCipher.decryptText("") + winnerPrice);
            // The SDK receives the winning price and winner name, with a fixed middle argument of
            // 1.
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerName);
        }
    }

    @Override
    protected void notifyWin() {
        if (interstitialAd != null) {
            // The win is reported with this worker's own biddingPrice.
            interstitialAd.sendWinNotification(biddingPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // This returns true because onADReceive feeds the SDK's eCPM into updateEcpm.
        return true;
    }
}
