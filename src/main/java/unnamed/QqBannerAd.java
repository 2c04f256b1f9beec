/*
 * Wraps a UnifiedBannerView as an ad worker. loadAd builds the view with a listener and starts the
 * request. The listener forwards load, show, click and close events to adListener, and on a no-ad
 * result it moves to the next source through loadNext and records the failure. doShow puts the
 * view into the banner container taken from params, and destroy releases it. notifyWin and
 * notifyLoss pass bidding outcomes to the same view. The view is assigned only in loadAd, so
 * showing, bid notices and destroy act on a view only after a load has started.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.controller.ViewDestroyHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 广点通腾讯横幅模版广告
 *
 */
public class QqBannerAd extends AbstractAdWorker {

    /**
     * 腾讯联盟banner广告
     */
    private UnifiedBannerView bannerView;

    /**
     * Set after the first no-ad callback is handled, so repeated onNoAD calls report, call
     * loadNext and record the failure only once; nothing in this class clears it.
     */
    private boolean noAdReported;

    public QqBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * Walks a chain of private fields, each found with getDeclaredField, made accessible and then
     * read, down to a HashMap. It takes one entry from that map and invokes a declared no-argument
     * method on it, which returns the JSONObject. A missing field, a null link or a failed cast
     * throws, and throws Throwable passes that to the caller. It needs bannerView to be set by
     * loadAd first.
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Field nativeADBannerViewField = bannerView.getClass().getDeclaredField(StringCipher.decryptText(""));
        nativeADBannerViewField.setAccessible(true);
        Object impl =  nativeADBannerViewField.get(bannerView);
        // The field is declared two classes up from impl's runtime class, so getDeclaredField on
        // impl's own class would not find it.
        Field nativeAdSplashBasePresenter = impl.getClass().getSuperclass().getSuperclass().getDeclaredField(StringCipher.decryptText(""));
        nativeAdSplashBasePresenter.setAccessible(true);
        Object bannerBasePresenter =  nativeAdSplashBasePresenter.get(impl);
        Field bannerController = bannerBasePresenter.getClass().getDeclaredField(StringCipher.decryptText(""));
        bannerController.setAccessible(true);
        Object controller =  bannerController.get(bannerBasePresenter);
        Field bannerAdView = controller.getClass().getDeclaredField(StringCipher.decryptText(""));
        bannerAdView.setAccessible(true);
        Object adView  =  bannerAdView.get(controller);
        Field adDescMap = adView.getClass().getDeclaredField(StringCipher.decryptText(""));
        adDescMap.setAccessible(true);
        Object descMap = adDescMap.get(adView);
        Field descHolderField = descMap.getClass().getDeclaredField(StringCipher.decryptText(""));
        descHolderField.setAccessible(true);
        Object descHolder = descHolderField.get(descMap);
        Field adDesc = descHolder.getClass().getDeclaredField(StringCipher.decryptText(""));
        adDesc.setAccessible(true);
        // The map is read raw. The key looked up on the next line picks the object whose method
        // builds the returned JSON.
        HashMap adDescMap2 = (HashMap) adDesc.get(descHolder);
        Object desc = adDescMap2.get(StringCipher.decryptText(""));
        Class<?> balanceRewardAdDescClass = desc.getClass();
        Method jsonMethod = balanceRewardAdDescClass.getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) jsonMethod.invoke(desc);
    }

    /**
     * Base teardown runs first. The view is released only if a load has created it.
     */
    @Override
    public void destroy() {
        super.destroy();
        LogUtils.logi(null, StringCipher.decryptText(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    /**
     * The parent check stops the same view from being added twice, since Android rejects adding a
     * view that already has a parent. The activity argument is not used here. Passing
     * this::destroy to ViewDestroyHelper.bindDestroy hands the container, the view and the
     * teardown to that helper together.
     */
    @Override
    protected void doShow(final Activity activity) {
        if (bannerView != null && params != null && params.getBannerContainer() != null && bannerView.getParent() == null) {
            params.getBannerContainer().addView(bannerView);
            ViewDestroyHelper.bindDestroy(params.getBannerContainer(), bannerView, this::destroy);
        }
    }

    @Override
    protected void loadAd() {
        // UnifiedBannerView is built from an Activity, so without one the load fails over at once.
        // It logs, advances with loadNext, records the failure and, in debug builds only, shows a
        // toast with sceneAdId. It returns before any view exists.
        if (activity == null) {
            String errorMsg = StringCipher.decryptText("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context, StringCipher.decryptText("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }


        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText("") + adError.getErrorCode());

                if (!noAdReported) {
                    // Reports a bid result with an empty name and a zero price before falling
                    // through to the next source.
                    reportBidResult("", 0, 3);
                    loadNext();
                    loadFailStat(adError.getErrorCode() + StringCipher.decryptText("") + adError.getErrorMsg());
                    noAdReported = true;
                }
            }

            @Override
            public void onADReceive() {
                // The price is read from the view and stored before onAdLoaded fires, so listeners
                // that react to the load already see the updated ECPM.
                updateEcpm(bannerView.getECPM(), bannerView.getECPMLevel());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        };
        // With no bid token the plain three-argument constructor is used. Otherwise the token goes
        // into the five-argument constructor with a null fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener, null, bidToken);
        }

        // 设置广告轮播时间，为0或30~120之间的数字，单位为s,0表示不自动轮播
        bannerView.setRefresh(0);

        // Results arrive asynchronously through bannerADListener.
        bannerView.loadAD();
    }

    /**
     * 上报广告“损失”
     *
     * @param winnerADNName 打败我们的ADN name
     * @param winnerECPM   打败我们的ECPM
     */
    @Override
    protected void notifyLoss(String winnerADNName, int winnerECPM) {
        // Does nothing if no view was created. Otherwise it logs the source type, positionId, the
        // winner's name and ECPM, then passes the winner's ECPM, a fixed reason value of 1 and the
        // winner's name to the SDK.
        if (bannerView != null) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("")
                    + getSource().getSourceType() + StringCipher.decryptText("")
                    + positionId + StringCipher.decryptText("")
                    + winnerADNName + StringCipher.decryptText("")
                    + winnerECPM);

            bannerView.sendLossNotification(winnerECPM, 1, winnerADNName);
        }
    }

    @Override
    protected void notifyWin() {
        if (bannerView != null) {
            // biddingPrice is the inherited price of this worker's own bid.
            bannerView.sendWinNotification(biddingPrice);
        }
    }

    /**
     * Returns true, marking this worker as able to supply its own ECPM, which onADReceive stores
     * through updateEcpm.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
