/*
 * Loads one self-rendered native ad through TTAdNative, as a bid request when a bid token is
 * present, and wraps the result in CsjNativeAdData for the listener. A successful load stores the
 * first returned ad in ttNativeAd. doShow and getAdvertisersInformation rely on that field, so
 * they depend on a load having succeeded first. Errors and empty results hand over to the next
 * loader via loadNext and record the reason with loadFailStat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.CsjNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲的自渲染广告
 *
 */
public class TTNativeAdLoader extends AdBiddingLoader {

    private TTNativeAd ttNativeAd;

    public TTNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, sceneAdId);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {

        // Reads a private field declared on the ad's superclass, then calls a no-argument method
        // on the object it holds and returns its JSON; any reflection failure propagates to the
        // caller, since the method throws Throwable.
        Field adObjectField = ttNativeAd.getClass().getSuperclass().getDeclaredField(StringCipher.decryptText(""));
        adObjectField.setAccessible(true);
        Object adObject = adObjectField.get(ttNativeAd);

        Method getAppJsonObjectMethod = adObject.getClass().getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) getAppJsonObjectMethod.invoke(adObject);

    }

    @Override
    public void destroy() {
        // ttNativeAd is null when no ad has loaded, so the SDK ad is released only if one exists
        // before the base class finishes.
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing only renders the native view; the Activity argument is not used here.
        renderNativeView();
    }

    @Override
    protected void loadAd() {
        // Only one ad is requested, matching onNativeAdLoad, which keeps just the first element of
        // the list.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // A bid token turns the request into a bid request; without one it is an ordinary load.
        if (!TextUtils.isEmpty(bidToken)) {
            builder.withBid(bidToken);
        }
        createAdNative().loadNativeAd(builder.build(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(final int code, final String message) {
                // The fallback to the next loader starts before the failure is recorded with the
                // code and message.
                loadNext();
                loadFailStat(code + StringCipher.decryptText("") + message);
            }

            @Override

            public void onNativeAdLoad(List<TTNativeAd> nativeAdList) {
                if (nativeAdList != null && nativeAdList.size() > 0) {
                    ttNativeAd = nativeAdList.get(0);

                    // The request id is read from the ad's media extra info before the data
                    // wrapper is built.
                    applyCsjRequestId(ttNativeAd.getMediaExtraInfo());

                    TTNativeAdLoader.this.nativeAdData = new CsjNativeAdData(
                            ttNativeAd, adListener, TTNativeAdLoader.this);

                    LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
                    // Without a listener the ad is still kept in ttNativeAd and nativeAdData for a
                    // later doShow.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list is handled like an error: next loader first, then a
                    // failure stat.
                    loadNext();
                    loadFailStat(StringCipher.decryptText(""));
                }

            }
        });
    }

    @Override
    protected String getBidUrl() {
        // The token is built from the slot returned by createAdSlot, not from the builder used in
        // loadAd.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 1);
    }
}
