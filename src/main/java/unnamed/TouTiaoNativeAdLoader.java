/*
 * Loads one native ad through TTAdNative using an AdSlot built from positionId and an optional bid
 * token, wraps the first result as CsjNativeAdData and notifies adListener. Errors and empty
 * results go to loadNext and loadFailStat. getBidUrl gets a bidding token from TTAdSdk, and
 * destroy releases the SDK ad before base cleanup.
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
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TouTiaoNativeAdLoader extends AdBiddingLoader {

	/**
	 * Set in onNativeAdLoad; null until a load succeeds.
	 */
	private TTNativeAd nativeAd;

	public TouTiaoNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
		super(context, adSource, positionConfig, adListener, params, sceneAdId);
	}

	private AdSlot buildAdSlot() {
		// Fixed request: deep links on, 600 by 257 images, native type 2, one ad; withBid is added
		// only for a non-empty bidToken.
		AdSlot.Builder builder = new AdSlot.Builder()
				.setCodeId(positionId)
				.setSupportDeepLink(true)
				.setImageAcceptedSize(600, 257)
				.setNativeAdType(2)
				.setAdCount(1);
		if (!TextUtils.isEmpty(bidToken)) {
			builder.withBid(bidToken);
		}
		return builder.build();
	}

	@Override
	protected JSONObject getAdvertisersInformation() throws Throwable {
		// Reads a field declared on the ad's superclass, then calls a no-arg method of that object
		// and casts the result; it needs a loaded ad, or getClass throws NullPointerException.
		Field field = nativeAd.getClass().getSuperclass().getDeclaredField(StringCipher.decryptText(""));
		field.setAccessible(true);
		Object object = field.get(nativeAd);

		Method method = object.getClass().getDeclaredMethod(StringCipher.decryptText(""));
		return (JSONObject) method.invoke(object);
	}

	@Override
	public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
	}

	@Override
	protected void doShow(Activity activity) {
		renderNativeInteraction(activity);
	}

	@Override
	protected void loadAd() {
		AdSlot adSlot = buildAdSlot();
		TTAdNative adNative = createAdNative();

		adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
			@Override
			public void onError(int code, String message) {
				// Moves to the next source first, then records the code and message.
				loadNext();
				loadFailStat(code + StringCipher.decryptText("") + message);
			}

			@Override
			public void onNativeAdLoad(List<TTNativeAd> ttNativeAds) {
				if (ttNativeAds != null && !ttNativeAds.isEmpty()) {
					nativeAd = ttNativeAds.get(0);
					// The request id from the ad's extra info is applied before the ad is wrapped
					// and announced.
					applyCsjRequestId(nativeAd.getMediaExtraInfo());

					nativeAdData = new com.obraren.sceneadsdk.adcore.ad.data.result.CsjNativeAdData(nativeAd, adListener, TouTiaoNativeAdLoader.this);
					LogUtils.logi(AD_LOG_TAG, StringCipher.decryptText(""));
					if (null != adListener) {
						adListener.onAdLoaded();
					}
				} else {
					// A null or empty list is treated like an error.
					loadNext();
					loadFailStat(StringCipher.decryptText(""));
				}
			}
		});
	}

	@Override
	protected String getBidUrl() {
		// The token is built from createAdSlot from the base class, not from buildAdSlot.
		return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(),false,2);
	}
}
