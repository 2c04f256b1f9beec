/*
 * Loads one express interaction ad from the ByteDance ad SDK. loadAd builds an AdSlot sized by the
 * position's ad style and attaches a bid token if one exists. The load callback keeps the first
 * ad, wires its listeners and renders it. Render success reports loaded; load errors, empty
 * results and render failures all move on through loadNext. doShow displays the kept ad and
 * destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 头条模板广告加载器
 */
public class TouTiaoExpressAdLoader extends AdBiddingLoader {
    /**
     * Fixed at construction from the position config; it selects the express view height.
     */
    private int adStyle;
    /**
     * Set when a load returns ads and cleared by destroy; null until then.
     */
    private TTNativeExpressAd ad;

    /**
     * 构造器
     */
    public TouTiaoExpressAdLoader(Context context, AdSource adSource,
                                  PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                  AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Height for a given width: style 52 gives a square, 53 gives three halves, 54 gives two
     * thirds, and any other style gives 0. Division happens before the multiply, so for width 350,
     * style 54 gives 350/3 = 116, then times 2 = 232.
     */
    private int scaleByStyle(int width) {
        int height = 0;
        if (adStyle == 52) {
            height = width;
        } else if (adStyle == 53) {
            height = width / 2 * 3;
        } else if (adStyle == 54) {
            height = width / 3 * 2;
        }
        return height;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before any ad has loaded, or run twice.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    protected void doShow(Activity mainActivity) {
        // Showing is skipped silently if no ad has loaded or no activity was given.
        if (ad != null && mainActivity != null) {
            ad.showInteractionExpressAd(mainActivity);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Field mTTNativeExpressAdField =
                ad.getClass().getDeclaredField(StringCipher.decryptText(""));
        mTTNativeExpressAdField.setAccessible(true);
        Object mTTNativeExpressAd = mTTNativeExpressAdField.get(ad);
        Method getBidAdMethod = mTTNativeExpressAd.getClass().getDeclaredMethod(
                StringCipher.decryptText(""));
        return (JSONObject) getBidAdMethod.invoke(mTTNativeExpressAd);
    }

    /**
     * The express view is asked for a width of 350 and a height from scaleByStyle, which is 0 for
     * unhandled styles. When a bid token is present, withBid turns the request into a bidding
     * load.
     */
    @Override
    protected void loadAd() {
        //创建广告请求参数AdSlot
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, scaleByStyle(350))
                .setImageAcceptedSize(640, 320);

        if (!TextUtils.isEmpty(bidToken)) {
            adSlotBuilder.withBid(bidToken);
        }

        createAdNative().loadInteractionExpressAd(adSlotBuilder.build(), new TTAdNative.NativeExpressAdListener() {
            /**
             * @param code 错误码
             * @param message 错误描述信息
             */
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + code + StringCipher.decryptText("") + message);
                // The failure statistic records the code and message joined by a decrypted
                // separator.
                loadFailStat(code + StringCipher.decryptText("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result moves to the next source without recording a failure statistic.
                if (list == null || list.size() == 0) {
                    loadNext();
                    return;
                }

                // Only the first ad is kept; the slot asks for one.
                ad = list.get(0);

                // The ad's media extra info goes to applyCsjRequestId before any listener is
                // attached.
                applyCsjRequestId(ad.getMediaExtraInfo());

                ad.setDownloadListener(
                        new com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener(TouTiaoExpressAdLoader.this));

                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is signalled only after rendering succeeds, so a render failure
                        // never reaches onAdLoaded.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                });

                // Rendering starts last, after the interaction listener is attached, so no render
                // callback can arrive without a listener.
                ad.render();
            }
        });
    }

    @Override
    protected String getBidUrl() {
        // The token is requested for a slot from createAdSlot, separate from the AdSlot that
        // loadAd builds.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(),
                true, 2);
    }
}
