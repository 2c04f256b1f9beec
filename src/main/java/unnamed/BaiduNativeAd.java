/*
 * Loads a Baidu feed ad through BaiduNativeManager, keeps the first NativeResponse, wraps it in
 * BaiduNativeAdData and renders it on show. The constructor creates the manager for positionId,
 * and loadAfterInit sends the request. Every failure path records a failure stat and calls
 * loadNext to move on to the next source. When isPropertyFive holds, the response's ECPM level
 * becomes this loader's bidding price. In that case a showed callback reports a bidding win to
 * Baidu, and biddingECPMLoss reports a loss using getEcpmTag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListenerWrapper;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

/**
 * 百度信息流
 */
public class BaiduNativeAd extends EcpmAdLoader {

    private BaiduNativeManager nativeManager;
    /**
     * Set only by a successful onNativeLoad; while it is null, both bidding reports are skipped.
     */
    private NativeResponse nativeResponse;


    public BaiduNativeAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfig, listener, adWorkerParams, sceneAdId);

        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void doShow(Activity activity) {
        // nativeAdData is still null if loading never succeeded; the listener is then not wrapped,
        // but rendering is still attempted.
        if (nativeAdData != null) {
            // The wrapper forwards to adListener through the super call first, then adds the
            // bidding-success report.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener,null) {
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
        adStyle = 2;
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters requestParameters = new RequestParameters.Builder().build();

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                // A null or empty list is handled like a load failure.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringCipher.decryptText(""));
                    loadNext();
                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                nativeResponse = list.get(0);

                if (isPropertyFive()) {
                    // The ECPM level string is converted by parseEcpm and stored as this source's
                    // price for bidding.
                    setCurADSourceEcpmPrice(parseEcpm(nativeResponse.getECPMLevel()));
                }

                // Style type 37 also gets its video material preloaded through the
                // XAdNativeResponse cast; both branches build the same data object.
                if (nativeResponse.getStyleType() == 37) {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                    nativeAdData = new BaiduNativeAdData(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                    nativeAdData = new BaiduNativeAdData(context, nativeResponse, adListener);
                }
                // adListener may be null, so load success is signalled only when one is set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onNativeFail(int code, String reason) {
                // The code and the reason are joined into one message, which is used for both the
                // log and the failure stat.
                String msg = code + StringCipher.decryptText("") + reason;
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + msg);
                loadFailStat(msg);
                loadNext();
            }

            // This callback and the two video-download callbacks only log and do not change load
            // state.
            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onNoAd(int code, String reason) {
                // No-ad is handled exactly like onNativeFail: the failure is recorded and the next
                // source is tried.
                String msg = code + StringCipher.decryptText("") + reason;
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + msg);
                loadFailStat(msg);
                loadNext();
            }

        });
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        // The base class handles the loss first; Baidu is told afterwards, and only if a response
        // was loaded.
        super.biddingECPMLoss(adLoader);

        if (nativeResponse != null) {
            String ecpmTag = getEcpmTag();
            LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType() + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + ecpmTag);
            nativeResponse.biddingFail(ecpmTag);
        }
    }
}
