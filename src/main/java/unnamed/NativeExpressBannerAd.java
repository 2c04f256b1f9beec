/*
 * Wraps one native express banner ad in the AbstractAdWorker flow. loadAd sizes the ad to the
 * banner container and requests a single ad. The listener keeps the first returned view and
 * forwards load, click, exposure and close events. doShow later renders that stored view into the
 * container. The adView field is the state shared between these steps: it stays null until
 * onADLoaded succeeds. Empty or failed loads pass on to loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.controller.ViewDestroyHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class NativeExpressBannerAd extends AbstractAdWorker {

    /**
     * Assigned only in onADLoaded, to the first view of the returned list. The null checks in
     * doShow, notifyLoss and notifyWin depend on it staying null until a load succeeds.
     */
    private NativeExpressADView adView;

    public NativeExpressBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * 销毁广告内容
     */
    private void destroyAdView() {
        // Runs as the cleanup callback that doShow registers with ViewDestroyHelper for the
        // wrapper layout.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing needs a loaded view that has no parent yet. If the view is already attached it
        // is left alone, so a second doShow call does not add it twice.
        if (adView != null && adView.getParent() == null) {
            AdWorkerParams adWorkerParams = params;
            if (adWorkerParams != null) {
                ViewGroup adContainer = adWorkerParams.getBannerContainer();
                if (adContainer != null) {
                    // The express view is rendered here, at show time, rather than when it loads.
                    // The render success and failure callbacks only log.
                    adView.render();
                    FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    // The ad goes into a wrapper FrameLayout that is as wide as its parent, and
                    // centre gravity positions the wrap-content ad view inside that wrapper.
                    FrameLayout frameLayout = new FrameLayout(activity);
                    flp.gravity = Gravity.CENTER;
                    adContainer.addView(frameLayout, flp);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    lp.gravity = Gravity.CENTER;
                    frameLayout.addView(adView,lp);

                    // Ties destruction of adView to the wrapper layout, with destroyAdView as the
                    // callback.
                    ViewDestroyHelper.bindDestroy(frameLayout, adView, this::destroyAdView);
                }
            }
        }
    }


    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {

        // Reads private state by reflection in four steps. It reads a declared field of the ad
        // view's class. It then reads a field declared two superclass levels above that value's
        // class, then a field of that result. Finally it calls a declared no-argument method. The
        // field and method names come from StringCipher, and a missing member throws to the
        // caller.
        Class<?> cls1 = adView.getClass();
        Field field1 = cls1.getDeclaredField(StringCipher.decryptText(""));
        field1.setAccessible(true);
        Object view = field1.get(adView);

        Class<?> cls2 = view.getClass();
        cls2 = cls2.getSuperclass();
        cls2 = cls2.getSuperclass();
        // Returns null when the value's class sits directly under Object, because then there is no
        // second superclass to search.
        if(cls2 == null){
            return null;
        }
        Field field2 = cls2.getDeclaredField(StringCipher.decryptText(""));
        field2.setAccessible(true);
        Object second = field2.get(view);

        Field field3 = second.getClass().getDeclaredField(StringCipher.decryptText(""));
        field3.setAccessible(true);
        Object third = field3.get(second);

        Method method = third.getClass().getDeclaredMethod(StringCipher.decryptText(""));
        // The cast requires the invoked method to return a JSONObject; any other type throws a
        // ClassCastException.
        return (JSONObject) method.invoke(third);
    }

    @Override
    protected void loadAd() {
        // Callbacks are forwarded to adListener only when it is set. The overlay, left-application
        // and render callbacks only log.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                // A null or empty result is treated as a failed load and goes to loadNext without
                // touching adView or loadSucceed.
                if (adList == null || adList.isEmpty()) {
                    loadNext();
                    return;
                }
                // Keeps only the first view, which matches the single-ad request made by
                // loadAD(1).
                adView = adList.get(0);
                AdData adData = adView.getBoundData();
                if (adData != null) {
                    // Without bound data, updateEcpm is not called and the worker's price stays
                    // unchanged.
                    updateEcpm(adData.getECPM(), adData.getECPMLevel());
                }
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                // Reports the bid result with an empty platform, a price of 0 and the value 3. It
                // then moves on to the next source and records the error code and message as the
                // failure.
                reportBidResult("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringCipher.decryptText("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }
        };

        // When a context wrapper exists, it is used to build the ad instead of the application
        // context.
        Context realContext = application;
        if (contextWrapper != null) {
            realContext = contextWrapper;
        }

        // Ad width is in dp. It is the container's inner width (width minus left and right
        // padding) converted from px. It falls back to 320 when there is no container or the
        // container has no positive inner width yet. For example, a 1080 px container with 24 px
        // padding on each side gives 1032 px, which is about 344 dp on a 3x density screen.
        int width = 320;

        AdWorkerParams adWorkerParams = params;
        if (adWorkerParams != null && adWorkerParams.getBannerContainer() != null) {
            ViewGroup adContainer = params.getBannerContainer();
            width = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            if (width <= 0) {
                width = 320;
            } else {
                width = SizeUtils.px2dp(width);
            }
        }

        NativeExpressAD nativeExpressAD;
        // With a bid token, the constructor variant that takes the token is used; otherwise a
        // plain request for positionId is made. In both cases AUTO_HEIGHT leaves the height to the
        // SDK.
        if (TextUtils.isEmpty(bidToken)) {
            nativeExpressAD = new NativeExpressAD(realContext, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(realContext, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, listener, bidToken);
        }
        // Video ads start muted, with autoplay policy 0.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(videoOption);
        nativeExpressAD.loadAD(1);
    }

    @Override
    protected void notifyLoss(String winnerPlatform, int winnerECPM) {
        // Loss notices reach the SDK only after a view has loaded; before that they are dropped
        // without logging.
        if (adView != null) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType()
                    + StringCipher.decryptText("") + positionId
                    + StringCipher.decryptText("") + winnerPlatform
                    + StringCipher.decryptText("") + winnerECPM);
            // Sends the winning ECPM, reason code 1 and the winning platform.
            adView.sendLossNotification(winnerECPM, 1, winnerPlatform);
        }
    }

    @Override
    protected void notifyWin() {
        if (adView != null) {
            // Reports this worker's biddingPrice as the winning price.
            adView.sendWinNotification(biddingPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
