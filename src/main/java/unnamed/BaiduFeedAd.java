/*
 * Loads one feed ad through the Baidu native manager and adapts it to the ad loader framework.
 * loadAfterInit requests ads; on success the first response is kept, wrapped as native ad data,
 * its ECPM recorded when isPropertyFive holds, and the listener told the ad loaded. Every failure
 * path records loadFailStat and then calls loadNext. doShow later reports a bidding win when the
 * ad is shown, and biddingECPMLoss reports a loss. Both bidding reports rely on nativeResponse set
 * by an earlier successful load.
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
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

public class BaiduFeedAd extends EcpmAdLoader {
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the last successful load; null until then, so both bidding reports are
     * skipped before a load succeeds.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
        // positionId is read after super(...) has run, so the manager is bound to the position set
        // up by the superclass.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        super.biddingECPMLoss(loader);
        // With no loaded response there is nothing to send the loss to, so only the superclass
        // handling runs.
        if (this.nativeResponse != null) {
            String ecpmTag = this.getEcpmTag();
            LogUtils.logd(this.AD_LOG_TAG, StringCipher.decryptText("") + this.getSource().getSourceType() + StringCipher.decryptText("") + this.positionId + StringCipher.decryptText("") + ecpmTag);
            this.nativeResponse.biddingFail(ecpmTag);
        }

    }

    @Override
    protected void doShow(Activity activity) {
        if (this.nativeAdData != null) {
            // The wrapper keeps forwarding events to adListener and, on each show, also reports
            // the win to Baidu with the response's own ECPM level.
            this.nativeAdData.setAdListener(new AdListenerWrapper(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // The win is reported only when isPropertyFive holds, the same condition under
                    // which the price was stored at load time.
                    if (BaiduFeedAd.this.isPropertyFive() && BaiduFeedAd.this.nativeResponse != null) {
                        LogUtils.logd(BaiduFeedAd.this.AD_LOG_TAG, StringCipher.decryptText("") + BaiduFeedAd.this.getSource().getSourceType() + StringCipher.decryptText("") + BaiduFeedAd.this.positionId + StringCipher.decryptText("") + BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd.this.nativeResponse.biddingSuccess(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                    }

                }
            });
        }

        // Style is set and rendering runs whether or not nativeAdData exists; only the listener
        // wrapping above depends on it.
        this.adStyle = 2;
        this.renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        // Request uses the builder defaults with nothing customised.
        RequestParameters parameters = (new RequestParameters.Builder()).build();
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                LogUtils.logi(BaiduFeedAd.this.AD_LOG_TAG, StringCipher.decryptText(""));
                if (BaiduFeedAd.this.adListener != null) {
                    BaiduFeedAd.this.adListener.onAdClosed();
                }

            }

            @Override
            public void onNativeFail(int code, String message) {
                // The code is prefixed to the message so the logged text and the failure stat
                // carry both.
                message = code + StringCipher.decryptText("") + message;
                LogUtils.loge(BaiduFeedAd.this.AD_LOG_TAG, StringCipher.decryptText("") + message);
                BaiduFeedAd.this.loadFailStat(message);
                BaiduFeedAd.this.loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                LogUtils.logi(BaiduFeedAd.this.AD_LOG_TAG, StringCipher.decryptText(""));
                // A null or empty list is treated like onNoAd: a failure stat followed by
                // loadNext.
                if (responses != null && responses.size() != 0) {
                    // Only the first response is used; any further responses are dropped.
                    BaiduFeedAd.this.nativeResponse = responses.get(0);
                    double price;
                    // Price is parsed from the ECPM level and stored only under isPropertyFive;
                    // otherwise the current price is left unchanged.
                    if (BaiduFeedAd.this.isPropertyFive()) {
                        price = BaiduFeedAd.this.parseEcpm(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd.this.setCurADSourceEcpmPrice(price);
                    }

                    // nativeAdData is built before onAdLoaded fires, so a doShow triggered by that
                    // callback can wrap its listener.
                    BaiduFeedAd.this.nativeAdData = new BaiduNativeAdData(BaiduFeedAd.this.context, BaiduFeedAd.this.nativeResponse, BaiduFeedAd.this.adListener);
                    if (BaiduFeedAd.this.adListener != null) {
                        BaiduFeedAd.this.adListener.onAdLoaded();
                    }

                } else {
                    BaiduFeedAd.this.loadFailStat(StringCipher.decryptText(""));
                    BaiduFeedAd.this.loadNext();
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                message = code + StringCipher.decryptText("") + message;
                LogUtils.loge(BaiduFeedAd.this.AD_LOG_TAG, StringCipher.decryptText("") + message);
                BaiduFeedAd.this.loadFailStat(message);
                BaiduFeedAd.this.loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged and do not fail or restart the load.
                LogUtils.loge(BaiduFeedAd.this.AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(BaiduFeedAd.this.AD_LOG_TAG, StringCipher.decryptText(""));
            }
        });
    }
}
