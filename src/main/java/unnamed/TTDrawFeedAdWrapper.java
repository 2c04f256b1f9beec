/*
 * A bidding ad loader for draw-feed video ads from the ad SDK. loadAd requests ads and keeps the
 * first one, wraps it in native ad data and tells the listener; on an error or an empty list it
 * tries the next source and records the failure. doShow, destroy and getAdvertisersInformation
 * work on the stored ad, and wrapperRender puts in a draw-feed render when a banner container is
 * given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.CsjNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.DrawFeedRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TTDrawFeedAdWrapper extends AdBiddingLoader {

    private TTDrawFeedAd drawFeedAd;

    public TTDrawFeedAdWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, configItem, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAd() {

        createAdNative().loadDrawFeedAd(createAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // The next source is tried first, then the code and message are recorded as the
                // failure text.
                loadNext();
                loadFailStat(code + StringCipher.decryptText("") + message);
                LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {

                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringCipher.decryptText(""));
                    return;
                }

                // Only the first ad is used; the rest of the list is ignored.
                drawFeedAd = list.get(0);
                applyCsjRequestId(drawFeedAd.getMediaExtraInfo());

                drawFeedAd.setCanInterruptVideoPlay(true);
                nativeAdData = new CsjNativeAdData(drawFeedAd, adListener, TTDrawFeedAdWrapper.this);
                if (adListener != null) {
                    // The ad is stored even when there is no listener to notify.
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a field declared two superclasses above the ad's runtime class, calls a
        // no-argument method on that field's value and casts the result to JSONObject. A missing
        // member, a null or a wrong type surfaces as a thrown Throwable, which the signature
        // allows.
        Field field = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringCipher.decryptText(""));
        field.setAccessible(true);
        Object advertiserExtra = field.get(drawFeedAd);
        Method method = advertiserExtra.getClass().getDeclaredMethod(StringCipher.decryptText(""));
        return  (JSONObject) method.invoke(advertiserExtra);
    }

    @Override
    public void destroy() {
        // Destroy may run before any ad has loaded, so the ad is destroyed only when one was
        // stored.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void doShow(Activity activity) {

        if (activity != null) {
            // The activity is passed to the ad only when it is non-null; rendering happens either
            // way.
            drawFeedAd.setActivityForDownloadApp(activity);
        }

        // 渲染
        renderNativeView();
    }

    @Override
    protected String getBidUrl() {
        // The bidding token is requested for a slot built the same way as in loadAd.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 9);
    }

    @Override
    protected NativeAdRender wrapperRender(NativeAdRender render) {

        render = super.wrapperRender(render);
        // A render that is already a DrawFeedRender is returned unchanged.
        if (render instanceof DrawFeedRender) {
            return render;
        }
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        // Without params or a banner container, the base class's render is kept.
        if (bannerContainer == null) {
            return render;
        }

        DrawFeedRender drawFeedRender = new DrawFeedRender(application, bannerContainer);

        // Button colors and text color are applied only when set; a text color of 0 counts as
        // unset.
        if (params.getDrawVideoBtnColors() != null) {
            drawFeedRender.setBtnColors(params.getDrawVideoBtnColors());
        }

        if (params.getDrawVideoBtnTextColor() != 0) {
            drawFeedRender.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }

        return drawFeedRender;
    }
}
