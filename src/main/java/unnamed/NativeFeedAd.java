/*
 * Loads a native feed ad with BaiduNativeManager and reports bidding results back to the response.
 * loadAfterInit starts the load. On success it keeps the first response, optionally records its
 * parsed ECPM as the source price, wraps it in BaiduNativeAdData and calls onAdLoaded. An empty
 * list, a failure or a no-ad callback each record loadFailStat and move on with loadNext. doShow
 * relies on that earlier load, attaching a show listener that reports biddingSuccess, while
 * biddingECPMLoss reports biddingFail.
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

/**
 * Desc: 信息流广告
 */
public class NativeFeedAd extends EcpmAdLoader {

    /**
     * 管理信息流广告加载
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until a load succeeds, and while null both bidding reports are skipped.
     */
    private NativeResponse nativeResponse;

    public NativeFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, sceneAdId);
        // 创建BaiduNativeManager实例，positionId为广告位代码ID
        this.nativeManager = new BaiduNativeManager(context, positionId);
    }


    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        // Parent handling runs first, then the loss is reported to the response with the
        // getEcpmTag value as the price.
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String failPrice = getEcpmTag();
            LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType() + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + failPrice);
            nativeResponse.biddingFail(failPrice);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The wrapper forwards the normal callbacks to adListener and, after onAdShowed,
            // reports a win using the response's own ECPM level.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isPropertyFive() && nativeResponse != null) {
                        LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType() + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs even when no ad data was loaded.
        renderNativeView();
    }


    /**
     * 加载Api
     */
    @Override
    protected void loadAfterInit() {
        // Baidu
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        // 调用loadFeedAd收到广告后将返回onNativeLoad(List<NativeResponse> list)回调方法
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                // An empty or null list is handled like a failure, so the loader falls through to
                // loadNext.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringCipher.decryptText(""));
                    loadNext();
                    return;
                }
                // Only the first response is used, and any others are ignored.
                nativeResponse = list.get(0);
                if (isPropertyFive()) {
                    // The ECPM level is parsed and stored as the source price only when
                    // isPropertyFive holds.
                    double ecpmPrice = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                // Created before onAdLoaded so that the listener can already reach the loaded
                // data.
                nativeAdData = new BaiduNativeAdData(context, nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // Joins the error code and message into one tag, as onNoAd does, and both take the
                // same fail-then-next path.
                String failTag = errorCode + StringCipher.decryptText("") + message;
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + failTag);
                loadFailStat(failTag);
                loadNext();
            }


            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged and do not change the load state.
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));

            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                // Closing the landing page is reported to the listener as an ad close.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                String failTag = errorCode + StringCipher.decryptText("") + message;
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + failTag);
                loadFailStat(failTag);
                loadNext();
            }
        });

    }
}
