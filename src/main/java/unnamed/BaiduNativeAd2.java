/*
 * Loads one Baidu feed ad through a BaiduNativeManager bound to this loader's position id, keeps
 * the first returned response, wraps it as nativeAdData and reports loading, failure, showing and
 * bidding results. loadAfterInit starts the request. Its callback either stores the response and
 * calls onAdLoaded, or records the failure and hands over to the next source with loadNext. doShow
 * attaches a listener that reports a bidding win when the ad shows, and biddingECPMLoss reports a
 * loss to the same response. Neither bidding report is sent until a response has been loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListenerWrapper;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

public class BaiduNativeAd2 extends EcpmAdLoader {

    /**
     * Created once in the constructor from positionId, so the superclass constructor must already
     * have set that id.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Set only by onNativeLoad, to the first ad of a non-empty result; while it is null both
     * bidding reports are skipped.
     */
    private NativeResponse nativeResponse;


    public BaiduNativeAd2(Context context, AdSource adSource,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener adListener,
                               AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }


    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        // The base class handles the loss first, even when no response was ever loaded.
        super.biddingECPMLoss(winner);
        if (nativeResponse != null) {
            String sourceTag = getEcpmTag();
            LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType() + StringCipher.decryptText("")
                    + positionId + StringCipher.decryptText("") + sourceTag);
            // Tells the Baidu response it lost, passing the tag returned by getEcpmTag.
            nativeResponse.biddingFail(sourceTag);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // nativeAdData is null until a load succeeds; in that case no show listener is attached
        // and only renderNativeInteraction runs.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // The win is reported only when isPropertyFive() holds, and the response's own
                    // eCPM level is sent back as the winning price.
                    if (isPropertyFive() && nativeResponse != null) {
                        LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType() + StringCipher.decryptText("")
                                + positionId + StringCipher.decryptText("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        renderNativeInteraction(activity);
    }


    @Override
    protected void loadAfterInit() {
        // The request uses default parameters from an empty builder.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                // Closing the landing page is forwarded to the shared listener as an ad-close
                // event.
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                String error = errorCode + StringCipher.decryptText("") + message;
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + error);
                // Records the error code and message joined into one string, then lets the next
                // source try.
                loadFailStat(error);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                // A null or empty list is treated as a failure and takes the same path as onNoAd.
                if (list != null && list.size() != 0) {
                    nativeResponse = list.get(0);
                    if (isPropertyFive()) {
                        // parseEcpm turns the level string into a number, which is stored as this
                        // source's price; this happens only when isPropertyFive() holds.
                        double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // Set before onAdLoaded so that a show triggered from that callback already
                    // finds the ad data.
                    nativeAdData = new BaiduNativeAdData(context, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadFailStat(StringCipher.decryptText(""));
                    loadNext();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                String error = errorCode + StringCipher.decryptText("") + message;
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + error);
                loadFailStat(error);
                loadNext();
            }

            // Video download results are only logged and do not change the load state.
            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }
        });
    }
}
