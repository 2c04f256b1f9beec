/*
 * Loads one native ad through the GDT NativeUnifiedAD API, keeps the first result, reports its
 * eCPM and wraps it as GdtNativeAd for display. loadAd must succeed before doShow,
 * getAdvertisersInformation and the bidding notifications have an ad to act on. The lifecycle and
 * notification methods skip their SDK calls while no ad is held. Failures move on through loadNext
 * and are recorded with loadFailStat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.GdtNativeAd;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListenerWrapper;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 广点通信息流广告加载器
 */
public class GdtNativeAdLoader extends AbstractAdWorker {

	/**
	 * Set only in onADLoaded; null until a load succeeds.
	 */
	private NativeUnifiedADData nativeUnifiedAdData;

	public GdtNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
		super(context, adSource, positionConfig, adListener, params, sceneAdId);
	}

	@Override
	protected JSONObject getAdvertisersInformation() throws Throwable {
		// Walks a private field of the ad data, then a field of that object, then a no-arg method
		// declared on the second object's superclass, and casts its result. With no ad loaded the
		// first getClass throws NullPointerException; a missing member throws NoSuchFieldException
		// or NoSuchMethodException, all passed up through throws Throwable.
		Field field1 = nativeUnifiedAdData.getClass().getDeclaredField(StringCipher.decryptText(""));
		field1.setAccessible(true);
		Object first = field1.get(nativeUnifiedAdData);

		Field field2 = first.getClass().getDeclaredField(StringCipher.decryptText(""));
		field2.setAccessible(true);
		Object second = field2.get(first);

		Method method = second.getClass().getSuperclass().getDeclaredMethod(StringCipher.decryptText(""));
		return (JSONObject) method.invoke(second);
	}

	@Override
	protected void doShow(Activity activity) {
		// nativeAdData is set in onADLoaded; the wrapper passes events on to adListener.
		// renderNativeInteraction runs whether or not an ad exists.
		if (nativeAdData != null) {
			nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
				
				@Override
				public void onAdShowed() {
					super.onAdShowed();

				}
			});
		}
		renderNativeInteraction(activity);
	}

	@Override
	protected void loadAd() {
		NativeADUnifiedListener nativeAdListener = new NativeADUnifiedListener() {
			@Override
			public void onADLoaded(List<NativeUnifiedADData> list) {
				// loadData(1) asks for one ad, so only the first entry is used; a null or empty
				// list counts as a failure.
				if (list != null && !list.isEmpty()){
					nativeUnifiedAdData = list.get(0);

					// The price is recorded before the listener hears of the load, so bidding
					// already has it when onAdLoaded runs.
					updateEcpm(nativeUnifiedAdData.getECPM(), nativeUnifiedAdData.getECPMLevel());

					nativeAdData = new GdtNativeAd(nativeUnifiedAdData, sceneAdId, getSource().getSourceType(), positionId, adListener);

					// Marked loaded before notifying, so the listener sees the success state.
					loadSucceed = true;

					if(null != adListener) {
						adListener.onAdLoaded();
					}
				}else{
					loadNext();
				}
			}

			@Override
			public void onNoAD(AdError adError) {
				// A bid result is reported before logging the SDK error and falling through to the
				// next source.
				reportBidResult("", 0, 3);

				LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText("") + adError.getErrorCode() + StringCipher.decryptText("") + adError.getErrorMsg());
				loadNext();
				loadFailStat(adError.getErrorCode() + StringCipher.decryptText("") + adError.getErrorMsg());
			}
		};

		NativeUnifiedAD nativeUnifiedAD;
		// TextUtils.isEmpty treats null and "" alike, so only a non-empty bidToken uses the
		// bidding constructor.
		if (TextUtils.isEmpty(bidToken)) {
			nativeUnifiedAD = new NativeUnifiedAD(application, positionId,
					nativeAdListener);
		} else {
			nativeUnifiedAD = new NativeUnifiedAD(application, positionId,
					nativeAdListener, bidToken);
		}

		nativeUnifiedAD.loadData(1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Base cleanup runs first, then the SDK ad is destroyed if one was loaded.
		if (nativeUnifiedAdData != null) {
			nativeUnifiedAdData.destroy();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (nativeUnifiedAdData != null) {
			nativeUnifiedAdData.resume();
		}
	}

    @Override
    protected void notifyLoss(String adnId, int price) {
        if (nativeUnifiedAdData != null) {

            LogUtils.logd(AD_LOG_TAG, StringCipher.decryptText("") + getSource().getSourceType()
                    + StringCipher.decryptText("") + positionId + StringCipher.decryptText("") + adnId + StringCipher.decryptText("") + price);
            // 竞败了，告诉广点通
            nativeUnifiedAdData.sendLossNotification(price, 1, adnId);
        }
    }

    @Override
    protected void notifyWin() {
        if (nativeUnifiedAdData != null) {
			// biddingPrice comes from the base class.
			nativeUnifiedAdData.sendWinNotification(biddingPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Declares that this source supplies eCPM, which onADLoaded provides through updateEcpm.
        return true;
    }
}
