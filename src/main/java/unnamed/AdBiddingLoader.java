/*
 * Adds a bidding step in front of ad loading for the TTAdSdk ad source. In bidding mode,
 * loadAfterInit first requests a bid from the subclass's bid URL; a usable result goes to
 * onBidResponse, and any failure is moved to the main thread, which starts the next loader,
 * records a failure statistic and sends loss notices. Outside bidding mode, loadAd runs directly.
 * The stored bidToken is rewritten with the price in applyBidPrice and attached to the AdSlot that
 * createAdSlot builds. The win, loss and no-ad paths send one network request per stored notice
 * URL, and their responses and errors are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.BaseBiddingLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 抽象的竞价模式广告加载器
 */
public abstract class AdBiddingLoader extends BaseBiddingLoader {
    // 渲染控制标识（穿山甲）
    protected boolean renderControlEnabled;
    /**
     * Set from the bid response's adm field in handleBidResult, patched with the price in
     * applyBidPrice, and passed to withBid in createAdSlot only when not empty.
     */
    protected String bidToken; // 竞价Token

    protected AdBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * s2s奖赏返回时的回调函數
     */
    private void logS2sResponse(JSONObject response) {
        // Success callback for the no-ad notice requests sent in biddingS2sHadLoadGetNoAD; it
        // writes one debug log entry.
        LogUtils.logd(AD_LOG_TAG + StringCipher.decryptText(""), StringCipher.decryptText(""));
    }

    /**
     * s2s奖赏返回时的回调函數，返回错误回调
     */
    private void logS2sError(VolleyError volleyError) {
        // Failure callback for the same no-ad notice requests; it writes one debug log entry.
        LogUtils.logd(AD_LOG_TAG + StringCipher.decryptText(""), StringCipher.decryptText(""));
    }

    /**
     * 竞价url返回时的回调函數
     */
    private void logBidResponse(JSONObject response) {
        // Success callback for the win notice requests sent in reportBidWin.
        LogUtils.logd(AD_LOG_TAG + StringCipher.decryptText(""), StringCipher.decryptText(""));
    }

    /**
     * 竞价url返回时的回调函數，返回错误回调
     */
    private void logBidError(VolleyError volleyError) {
        // Failure callback for the win notice requests sent in reportBidWin.
        LogUtils.logd(AD_LOG_TAG + StringCipher.decryptText(""), StringCipher.decryptText(""));
    }

    /**
     * 拉取失败
     *
     * @param errorCode
     * @param message
     */
    private void onLoadFailed(String errorCode, String message) {
        // A failure that arrives after the timeout is ignored: no next loader is started and no
        // statistic or loss notice is sent.
        if (this.isTimeOut) {
            return;
        }
        // Starts the next loader before reporting; the failure statistic joins the code and the
        // message into one string.
        this.loadNext();
        // 拉取广告失败日志
        this.loadFailStat(errorCode + StringCipher.decryptText("") + message);
        // 竞价失败上报
        this.reportBidLoss();
    }

    /**
     * 拉取失败，切换到主线程处理
     *
     * @param errorCode
     * @param message
     */
    private void postLoadFailed(String errorCode, String message) {
        // Reposts onLoadFailed to the main thread, so it runs there whichever thread reports the
        // failure.
        ThreadUtils.runOnMainThread( () -> {
            onLoadFailed(errorCode, message);
        } );
    }

    /**
     * 失败回调URL的返回回调
     */
    private void logLoadResponse(JSONObject response) {
        // Success callback for the loss notice requests sent in reportBidLoss.
        LogUtils.logd(AD_LOG_TAG + StringCipher.decryptText(""), StringCipher.decryptText(""));
    }

    /**
     * 失败回调URL的错误回调
     */
    private void logLoadError(VolleyError volleyError) {
        // Failure callback for the loss notice requests sent in reportBidLoss.
        LogUtils.logd(AD_LOG_TAG + StringCipher.decryptText(""), StringCipher.decryptText(""));
    }

    /**
     * A null map, a missing key or a non-String value leaves the statistics bean's request id
     * unchanged.
     */
    protected void applyCsjRequestId(Map<String, Object> map) {
        if (map != null) {
            Object requestId = map.get(StringCipher.decryptText(""));
            if (requestId instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) requestId);
            }
        }
    }

    /**
     * 应用由于竞价失败导致拉取广告失败回调URL
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        // Runs the base handling first, then sends one request per loss notice URL; if the parsed
        // list is null, nothing is sent.
        super.biddingS2sHadLoadGetNoAD();
        List<String> arrayUrl = JSON.parseArray(lossNoticeUrlsJson, String.class);
        if (arrayUrl != null) {
            for (String url : arrayUrl) {
                // String.replace substitutes every occurrence of the placeholder, not only the
                // first.
                String finalUrl = url.replace(StringCipher.decryptText(""), StringCipher.decryptText(""));
                LogUtils.logd(AD_LOG_TAG + StringCipher.decryptText(""), StringCipher.decryptText("") + finalUrl);
                NetRequest
                        .requestBuilder(SceneAdSdk.getApplication())
                        .url(finalUrl)
                        .success(this::logS2sResponse)
                        .fail(this::logS2sError)
                        .build()
                        .request();
            }
        }
    }

    /**
     * 应用拉取广告失败回调URL
     */
    @Override
    protected void reportBidLoss() {
        // Loss notices go out only in bidding mode and only when a loss URL list was stored.
        if (lossNoticeUrlsJson != null && this.isBiddingMode()) {
            String aliasName = "";
            // aliasName stays empty when there is no winner or when the winner's source type
            // matches none of the six listed types.
            if (this.winnerLoader != null) {
                String sourceType = this.winnerLoader.getSource().getSourceType();
                if (sourceType.equals(StringCipher.decryptText(""))) {
                    aliasName = StringCipher.decryptText("");
                } else if (sourceType.equals(StringCipher.decryptText(""))) {
                    aliasName = StringCipher.decryptText("");
                } else if (sourceType.equals(StringCipher.decryptText(""))) {
                    aliasName = StringCipher.decryptText("");
                } else if (sourceType.equals(StringCipher.decryptText(""))) {
                    aliasName = StringCipher.decryptText("");
                } else if (sourceType.equals(StringCipher.decryptText(""))) {
                    aliasName = StringCipher.decryptText("");
                } else if (sourceType.equals(StringCipher.decryptText(""))) {
                    aliasName = StringCipher.decryptText("");
                }
            }
            List<String> arrayUrl = JSON.parseArray(lossNoticeUrlsJson, String.class);
            if (arrayUrl != null) {
                for (String url : arrayUrl) {
                    // Each URL gets three substitutions: a fixed placeholder, the winner's eCPM
                    // divided by 1000 (winnerEcpm 1500 gives "1.5"), and the winning source's
                    // alias.
                    String finalUrl = url
                            .replace(StringCipher.decryptText(""), StringCipher.decryptText(""))
                            .replace(StringCipher.decryptText(""), String.valueOf(winnerEcpm / 1000.0))
                            .replace(StringCipher.decryptText(""), aliasName);
                    LogUtils.logd(AD_LOG_TAG + StringCipher.decryptText(""), StringCipher.decryptText("") + String.valueOf(winnerEcpm / 1000.0) + StringCipher.decryptText("") + aliasName);
                    com.blankj.utilcode.util.LogUtils.dTag(AD_LOG_TAG + StringCipher.decryptText(""), StringCipher.decryptText("") + finalUrl);
                    NetRequest
                            .requestBuilder(SceneAdSdk.getApplication())
                            .url(finalUrl)
                            .success(this::logLoadResponse)
                            .fail(this::logLoadError)
                            .build()
                            .request();
                }
            }
        }
    }

    /**
     * 应用竞价URL，获取result
     */
    @Override
    protected void reportBidWin() {
        // Win notice URLs are sent as stored, with no substitution, one request per URL.
        if (winNoticeUrlsJson != null && this.isBiddingMode()) {
            List<String> arrayUrl = JSON.parseArray(winNoticeUrlsJson, String.class);
            if (arrayUrl != null) {
                for (String url : arrayUrl) {
                    LogUtils.logd(AD_LOG_TAG + StringCipher.decryptText(""), StringCipher.decryptText("") + url);
                    NetRequest
                            .requestBuilder(SceneAdSdk.getApplication())
                            .url(url)
                            .success(this::logBidResponse)
                            .fail(this::logBidError)
                            .build()
                            .request();
                }
            }
        }
    }

    @Override
    protected void loadAfterInit() {
        if (this.isBiddingMode()) {
            // Without a bid URL, bidding cannot start, so the load fails with code 504 through the
            // main-thread failure path.
            if (TextUtils.isEmpty(getBidUrl())) {
                this.postLoadFailed(String.valueOf(504), StringCipher.decryptText(""));
            } else {
                SceneAdConfigClient.getInstance().requestAdSource(positionId, getBidUrl(), sceneAdId, positionId, new NetCallback<AdBidResult>() {

                    // A non-empty adm whose price parses as a double counts as a bid and returns
                    // early. An empty adm, a null or unparseable price, or any exception thrown by
                    // onBidResponse falls through to the failure path.
                    private void handleBidResult(AdBidResult adBidResult) {
                        // A bid result that arrives after the timeout is dropped, so neither
                        // onBidResponse nor a failure is triggered.
                        if (AdBiddingLoader.this.isTimeOut) {
                            return;
                        }
                        // The token is overwritten even when it is empty, in which case
                        // createAdSlot later skips withBid.
                        bidToken = adBidResult.adm;
                        if (!TextUtils.isEmpty(bidToken)) {
                            try {
                                Double price = Double.parseDouble(adBidResult.price);
                                List<String> winNoticeUrls = adBidResult.winNoticeUrls;
                                List<String> lossNoticeUrls = adBidResult.lossNoticeUrls;
                                // The notice lists are passed on as JSON text, the same form that
                                // reportBidWin and reportBidLoss parse with JSON.parseArray.
                                onBidResponse(bidToken, price, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                                return;
                            } catch (Exception ignore) {
                                //ignore
                            }
                        }
                        String statusCode = adBidResult.statusCode;
                        String desc = adBidResult.desc;
                        // An empty description is replaced by a default message, so the failure
                        // always carries text.
                        if (TextUtils.isEmpty(desc)) {
                            desc = StringCipher.decryptText("");
                        }
                        AdBiddingLoader.this.postLoadFailed(statusCode, desc);
                    }

                    @Override
                    public void onSuccess(AdBidResult adBidResult) {
                        // Handling moves to the main thread, where the timeout check and the
                        // failure path run.
                        ThreadUtils.runOnMainThread( () -> {
                            handleBidResult(adBidResult);
                        } );
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        // Transport failures use the same 504 code as a missing bid URL.
                        AdBiddingLoader.this.postLoadFailed(String.valueOf(504), errorMessage);
                    }
                });
            }
        } else {
            // Outside bidding mode, no bid is requested.
            loadAd();
        }
    }

    /**
     * 广告拉取结束，开始展示前替换竞价模式广告中的竞价价格
     */
    @Override
    protected void applyBidPrice() {
        // Example: a bidEcpm of 250000 gives 250.0 after the first division and 2.5 after the
        // second, and "2.5" replaces the price placeholder in bidToken.
        double price = bidEcpm / 1000.0;
        price = price / 100.0;
        bidToken = bidToken.replace(StringCipher.decryptText(""), String.valueOf(price));
        // The token is patched before the base class logic runs.
        super.applyBidPrice();
    }

    /**
     * 构建穿山甲广告位格式
     */
    protected AdSlot createAdSlot() {
        // 得到屏幕的宽高，作为高保真广告宽高不可超过的参考值
        int width = ScreenUtils.getAppScreenWidth();
        // The app screen size serves as the default accepted image size.
        int height = ScreenUtils.getAppScreenHeight();

        // Requests a single ad for positionId with deep links supported, reward callback user id
        // and extra data, and orientation value 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);

        // Render control is requested only when the flag is true; a boolean field defaults to
        // false.
        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }

        // 穿山甲竞价功能，以bid字符串作为串底
        if (!TextUtils.isEmpty(bidToken)) {
            builder.withBid(bidToken);
        }

        // 开屏广告尺寸固定 准备参数
        if (this.getAdSourceType() == AdSourceType.SPLASH) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int bannerWidth = bannerContainer.getWidth();
                int bannerHeight = bannerContainer.getHeight();
                if (bannerWidth > 0 && bannerHeight > 0) {
                    builder.setImageAcceptedSize(bannerWidth, bannerHeight);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

        }
        return builder.build();
    }

    /**
     * 竞价请求地址，由子类提供
     */
    protected abstract String getBidUrl();

    @Override
    protected void setAdvertisersEvent() {
        JSONObject advertisersJson = null;
        try {
            // A value that is not a JSONObject throws ClassCastException here, which the catch
            // block below handles.
            JSONObject advertisersInformation = (JSONObject) this.getAdvertisersInformation();
            if (advertisersInformation == null || !advertisersInformation.has(StringCipher.decryptText(""))) {
                advertisersJson = null;
            } else {
                // 反射返回数据
                advertisersJson = new JSONObject(advertisersInformation.optString(StringCipher.decryptText(""), StringCipher.decryptText("")));
                advertisersJson.put(StringCipher.decryptText(""), advertisersInformation.optString(StringCipher.decryptText(""), null));
                advertisersJson.put(StringCipher.decryptText(""), advertisersInformation.optString(StringCipher.decryptText(""), null));
            }
        } catch (Throwable ignored) {
            //任意异常必须进行反射异常监控 以免混淆混乱导致功能进入黑盒，无法控制
            LogUtils.loge(null, StringCipher.decryptText(""));
            // When parsing fails, the class name of the reflected ad object is recorded, if there
            // is one.
            if (this.getReflectedAdObject() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(this.getReflectedAdObject().getClass().getName());
            }
        } finally {
            // The bean is filled whenever an object was created, even if a later put failed,
            // because advertisersJson is assigned before the two puts.
            if (advertisersJson != null) {
                mStatisticsAdBean.setAdAppName(advertisersJson.optString(StringCipher.decryptText(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(advertisersJson.optString(StringCipher.decryptText(""), null));
                mStatisticsAdBean.setAdAppPackageName(advertisersJson.optString(StringCipher.decryptText(""), null));
                mStatisticsAdBean.setAdDesc(advertisersJson.optString(StringCipher.decryptText(""), null));
                mStatisticsAdBean.setAdTitle(advertisersJson.optString(StringCipher.decryptText(""), null));
            }
        }
    }

    /**
     * 重载穿山甲，默认 com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager() 创建的 TTAdNative 获取广告
     */
    protected TTAdNative createAdNative() {
        // Subclasses can override this to supply another TTAdNative; the default builds one from
        // this loader's context.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 支持竞价
     */
    @Override
    public boolean isSupportCalculateECPM() {
        // Reports eCPM calculation support for every loader built on this class.
        return true;
    }

    /**
     * 通过反射获取穿山甲广告的广告对象
     *
     * @return 穿山甲原始广告对象
     */
    protected Object getReflectedAdObject() {
        // The default null skips the class-name recording in setAdvertisersEvent; subclasses may
        // return their ad object.
        return null;
    }
}
