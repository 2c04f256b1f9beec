/*
 * Loads and shows a Baidu splash ad for one ad position and reports its life cycle to the shared
 * ad listener. loadAfterInit builds request parameters sized to the screen, creates the SplashAd
 * with an interaction listener and starts the load. doShow later places the ad in the container
 * held by the worker params. The interaction listener maps SDK events onto the ad listener and the
 * loader chain. A cached ad reports loaded, a presented ad reports showed and a winning bid, and a
 * failure records the reason and hands control to the next loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 百度开屏广告
 */
public class BaiduSplashAdapter extends EcpmAdLoader {

    /**
     * Created in loadAfterInit and null until then, which is why the loss and destroy paths check
     * it before use.
     */
    private SplashAd splashAd;

    public BaiduSplashAdapter(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                              final IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Runs the base loss handling first, then tells the SDK that this ad lost the bid, using the
     * tag from getEcpmTag. The SDK call is skipped when no ad has been created yet.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        if (null != splashAd) {
            String lossCode = getEcpmTag();
            LogUtils.logd(AD_LOG_TAG, StringCipher.encryptText("") + getSource().getSourceType() + StringCipher.encryptText("") + positionId + StringCipher.encryptText("") + lossCode);
            splashAd.biddingFail(lossCode);
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    /**
     * Shows the loaded ad inside the container from the worker params. Without a container it logs
     * an error, shows a debug toast and returns without showing anything.
     */
    @Override
    protected void doShow(Activity activity) {
        Object container = params.getBannerContainer();
        if (container == null) {
            String error = StringCipher.encryptText("");
            LogUtils.loge(AD_LOG_TAG, error);
            debugToast(error);
            return;
        }
        splashAd.show(params.getBannerContainer());
    }

    /**
     * Sizes the request to the screen height and width in dp from the current configuration and
     * adds three extra key/value pairs. It then builds the ad on the application context and
     * starts the load. Results arrive only through the listener below.
     */
    @Override
    protected void loadAfterInit() {
        RequestParameters.Builder requestParameters = new RequestParameters.Builder()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringCipher.encryptText(""), StringCipher.encryptText(""))
                .addExtra(StringCipher.encryptText(""), StringCipher.encryptText(""))
                .addExtra(StringCipher.encryptText(""), StringCipher.encryptText(""));
        splashAd = new SplashAd(context.getApplicationContext(), positionId, requestParameters.build(), new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.encryptText(""));
                if(adListener != null){
                    adListener.onAdClosed();
                }
            }

            // When the ad is displayed, it first reports the show and then reports a winning bid
            // at the ad's own eCPM level.
            @Override
            public void onAdPresent() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.encryptText(""));
                if(null != adListener){
                    adListener.onAdShowed();
                }
                if (null != splashAd) {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.encryptText("") + getSource().getSourceType() + StringCipher.encryptText("") + positionId + StringCipher.encryptText("") + splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            // A failed load records the reason for statistics and passes control to the next
            // loader in line, without notifying adListener.
            @Override
            public void onAdFailed(String reason) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.encryptText("") + reason);
                loadFailStat(reason);
                loadNext();
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.encryptText(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.encryptText(""));
            }

            // The ad is ready to show. When isPropertyFive holds, the SDK's eCPM level string is
            // parsed to a number and stored as this source's current price before onAdLoaded
            // fires.
            @Override
            public void onAdCacheSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.encryptText(""));

                if (isPropertyFive()) {
                    double ecpm = parseEcpm(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);//这里同步ecpm
                }

                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            // The loaded and cache-failed events are ignored, so loading is reported only from
            // onAdCacheSuccess.
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdCacheFailed() {
            }
        });
        //拉取广告
        splashAd.load();
    }

}
