/*
 * Loads a feed ad through the TTAdSdk native loader and plugs it into the bidding loader base
 * class. loadAd requests the ad, keeps the first result and wraps it as native ad data; getBidUrl
 * supplies a bidding token for the same slot, and doShow renders the native view. The loaded ad is
 * held in a field that the reflection-based advertiser lookup reads and destroy releases, so that
 * lookup only has an ad to read between a successful load and destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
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

public class ToutiaoFeedAd extends AdBiddingLoader {
    private TTFeedAd feedAd;

    public ToutiaoFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams,sceneAdId);
        this.renderControlEnabled = true;
    }

    @Override
    protected void loadAd() {
        TTAdNative adNative = this.createAdNative();
        AdSlot adSlot = this.createAdSlot();
        // Both callbacks arrive asynchronously, and both failure paths call loadNext so the base
        // loader can move on.
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + code + StringCipher.decryptText("") + message);
                // loadNext runs before the failure stat, which records the code and the message
                // joined into one string.
                loadNext();
                loadFailStat(code + StringCipher.decryptText("") + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText("") + sceneAdId + StringCipher.decryptText("") + positionId);
                // A null or empty result is treated as a failure and moves on without sending a
                // failure stat.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept even if several come back, and its media extra info
                // supplies the request id.
                feedAd = list.get(0);
                nativeAdData = new CsjNativeAdData(feedAd, adListener, ToutiaoFeedAd.this);
                applyCsjRequestId(list.get(0).getMediaExtraInfo());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }
        });
    }

    @Override
    protected String getBidUrl() {
        // Builds a fresh slot on each call and returns the token that the ad manager's
        // getBiddingToken gives for it.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 5);
    }

    /**
     * Reads the advertiser information from the feed ad's superclass field via reflection.
     */
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Goes one level up from the loaded ad's runtime class, so it needs feedAd to be set by an
        // earlier load and that superclass to declare the named field. Any lookup failure
        // propagates as a Throwable.
        Field materialMeta = feedAd.getClass().getSuperclass().getDeclaredField(StringCipher.decryptText(""));
        materialMeta.setAccessible(true);
        Object object = materialMeta.get(feedAd);

        // Invokes a declared no-argument method on the field's value and casts what it returns to
        // JSONObject.
        Method method = object.getClass().getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) method.invoke(object);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before a load or more than once. Clearing the field
        // means a second call skips the release.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Ignores the activity argument and delegates to the base class's native rendering.
        renderNativeView();
    }


}
