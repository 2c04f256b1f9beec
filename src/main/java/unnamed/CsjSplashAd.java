/*
 * Loads and shows a splash ad from the TTAdSdk splash API through the AdBiddingLoader flow. loadAd
 * builds an AdSlot. In icon mode it is sized to the banner container; otherwise it comes from
 * createAdSlot. On success loadAd stores the TTSplashAd in splashAd, reports onAdLoaded, and
 * forwards click, show, skip and time-over events to adListener. In icon mode with an Activity
 * context, ClickEyeListener and the shared SplashClickEye singleton turn the splash view into a
 * corner view once the splash ends. doShow later adds the stored splash view to the banner
 * container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class CsjSplashAd extends AdBiddingLoader{


    /**
     * 开屏点睛监听
     */
    public static class ClickEyeListener implements ISplashClickEyeListener {
        private SoftReference<Activity> activityRef;
        private TTSplashAd splashAd;
        private View container;
        /**
         * Corner view built by createClickEyeView. It is null until the animation starts, and the
         * outer click handler removes it and sets it back to null.
         */
        private View clickEyeView;
        private boolean shouldShowAnim;

        public ClickEyeListener(Activity activity, TTSplashAd splashAd, View container,
                                boolean shouldShowTTSplashAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.shouldShowAnim = shouldShowTTSplashAnim;
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            // Stores the SDK's support flag on the shared SplashClickEye as its in-animation
            // state, then returns false to the SDK whatever isSupport is.
            SplashClickEye clickEye = SplashClickEye.getInstance();
            clickEye.setInAnimation(isSupport);
            return false;
        }


        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEye clickEye = SplashClickEye.getInstance();
            boolean inAnimation = clickEye.isInAnimation();
            // The corner view is removed only when the animation was requested and the flag stored
            // by isSupportSplashClickEye was true. The singleton is reset in every case, so the
            // next splash starts from a clean state.
            if (shouldShowAnim && inAnimation) {
                LogUtils.logi(null,
                        StringCipher.decryptText(""));

                TTSplashUtil.removeFromParent(clickEyeView);
            }
            clickEye.reset();
        }

        private void createClickEyeView() {
            // Returns early when the Activity has been reclaimed or no ad or container was given;
            // clickEyeView then keeps its previous value.
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }
            SplashClickEye clickEye = SplashClickEye.getInstance();
            ViewGroup rootView = activityRef.get().findViewById(android.R.id.content);
            // The content root serves as both of the parent arguments. When the corner animation
            // ends, the SDK is told through splashClickEyeAnimationFinish.
            clickEyeView = clickEye.animateToCorner(container,
                    rootView, rootView, new SplashClickEye.ClickEyeListener() {
                        @Override
                        public void onStart(int animationDuration) {
                        }

                        @Override
                        public void onEnd() {
                            if (splashAd != null) {
                                splashAd.splashClickEyeAnimationFinish();
                            }
                        }
                    });
        }

        @Override
        public void onSplashClickEyeAnimationStart() {

            // The corner view is built only when the params asked for the splash animation.
            if (shouldShowAnim) {
                createClickEyeView();
            }
        }
    }

        /**
         * 开屏图标使能标记
         */
        private boolean useIcon;
        /**
         * 开屏Ad
         */
        private TTSplashAd splashAd;

        /**
         * 开屏icon
         */
        private SplashClickEye clickEyeManager;

        private ClickEyeListener clickEyeListener;

        public CsjSplashAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId){
            super(context, adSource, adPositionItem, adListener, adWorkerParams, sceneAdId);
            // useIcon is fixed at construction from the position config. It decides both the
            // AdSlot shape in loadAd and whether the click-eye is attached when the ad loads.
            useIcon=adPositionItem.isUseIcon();
        }

        /**
         * 日志记录开屏icon状态
         */
        private  void logClickEyeState() {
            // Runs only in icon mode. It logs whether the SDK supports click-eye and, when
            // SceneAdSdk is in debug mode and support is missing, also shows that text as a toast.
            // Skip and time-over both call it.
            if(useIcon){
                final boolean isSupport = TTSplashUtil.isSupportSplashClickEye();
                String info = StringCipher.decryptText("")
                        + isSupport;
                LogUtils.logw(null, info);
                if (SceneAdSdk.isDebug() && !isSupport) {
                    Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                }
            }
        }


        /**
         * 设置开屏图标
         *
         * @param splashAd 开屏广告
         * @param adView   开屏广告视图
         */
        private void showClickEye(TTSplashAd splashAd, View adView) {
            if (splashAd == null || adView == null) {
                return;
            }
            // The click-eye needs an Activity window. Any other context only logs an error, and
            // clickEyeListener stays null, so the click handler skips its corner-view cleanup.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                clickEyeListener = new ClickEyeListener(activity, splashAd,
                        params.getBannerContainer(), params.isShouldShowTTSplashAnim());
                splashAd.setSplashClickEyeListener(clickEyeListener);
                clickEyeManager = SplashClickEye.getInstance();
                // The singleton attaches the ad and its view to the Activity's decor view, and
                // that attachment is used for the corner animation.
                clickEyeManager
                        .attachSplash(splashAd, adView, activity.getWindow().getDecorView());
            } else {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decryptText(""));
            }
        }

    @Override
    protected void loadAd() {
       AdSlot  adSlot;
       // In icon mode the accepted image size starts at 1080x1920. A laid-out container replaces
       // it with its own size, e.g. 720x1280. A container measuring 0 in either dimension falls
       // back to the app screen size. With no container, 1080x1920 stays.
       if(useIcon){
           AdSlot.Builder adBuilder= new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
           ViewGroup anchor=params.getBannerContainer();
           if(null!=anchor){
               int width=anchor.getWidth();
               int height=anchor.getHeight();
               if(width>0&&height>0){
                   adBuilder.setImageAcceptedSize(width,height);
               }else{
                   adBuilder.setImageAcceptedSize(
                           ScreenUtils.getAppScreenWidth(),
                           ScreenUtils.getAppScreenHeight());
               }
           }
           // A non-empty bidToken is attached only in this branch; the other branch uses
           // createAdSlot as it is.
           if(!TextUtils.isEmpty(bidToken)){
               adBuilder.withBid(bidToken);
           }
           adSlot=adBuilder.build();
       }else {
           adSlot =createAdSlot();
       }
        TTAdNative adNative = createAdNative();
        // The final argument is the load timeout in milliseconds, so onTimeout fires after 5000 ms
        // without a result.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                // Error and timeout both move on to the next source through loadNext, then record
                // the failure stat.
                loadNext();
                loadFailStat(errCode+StringCipher.decryptText("")+errMsg);
                LogUtils.logi(AD_LOG_TAG,StringCipher.decryptText(""));
            }

            @Override
            public void onTimeout() {
                loadNext();
                loadFailStat(StringCipher.decryptText(""));
                LogUtils.logi(AD_LOG_TAG,StringCipher.decryptText(""));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.logi(AD_LOG_TAG,StringCipher.decryptText(""));
                // splashAd must be set before onAdLoaded fires, because doShow,
                // getAdvertisersInformation and getReflectedAdObject all read it.
                splashAd=ad;
                applyCsjRequestId(splashAd.getMediaExtraInfo());
                if(useIcon){
                    LogUtils.logw(AD_LOG_TAG,StringCipher.decryptText(""));
                    showClickEye(splashAd,splashAd.getSplashView());
                }else{
                    LogUtils.logi(AD_LOG_TAG,StringCipher.decryptText(""));
                }
                if(null!=adListener){
                    adListener.onAdLoaded();
                }

                // Download events for this ad are reported through AdDownloadListener, which is
                // bound to this worker.
                splashAd.setDownloadListener(new AdDownloadListener(CsjSplashAd.this));
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG,StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        // A click removes any corner view and clears the reference.
                        // clickEyeListener is null when icon mode is off or the context was not an
                        // Activity.
                        if (clickEyeListener != null) {
                            if (clickEyeListener.clickEyeView != null) {
                                TTSplashUtil.removeFromParent(clickEyeListener.clickEyeView);
                                clickEyeListener.clickEyeView = null;
                            }
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG,StringCipher.decryptText(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over both log the click-eye state. A skip becomes
                        // onAdClosed, while a countdown that runs out becomes onVideoFinish.
                        logClickEyeState();
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        logClickEyeState();
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                });

            }
        }, 5000);
    }

    @Override
    protected void doShow(Activity activity) {
        // The splash view is added only when it has no parent yet, so repeated calls do not add it
        // twice. Nothing happens before a splash has loaded or when params has no banner
        // container.
        if (null!=splashAd&&splashAd.getSplashView().getParent() == null) {
            if (null!=params&&null!=params.getBannerContainer()) {
                params.getBannerContainer().addView(splashAd.getSplashView());
            }
        }
    }


    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded splash ad by reflection and invokes a no-argument
        // method on its value, returning the resulting JSONObject. A null splashAd or a missing
        // name throws to the caller.
        Class<?> klass = splashAd.getClass();
        Field innerField = klass.getDeclaredField(StringCipher.decryptText(""));
        innerField.setAccessible(true);
        Object inner = innerField.get(splashAd);
        Method method = inner.getClass().getDeclaredMethod(StringCipher.decryptText(""));
        return (JSONObject) method.invoke(inner);
    }

    /**
     * 获取bid token
     */
    @Override
    protected String getBidUrl() {
        // The token is built from createAdSlot, not from the container-sized slot used in icon
        // mode.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
    }

    @Override
    protected Object getReflectedAdObject() {
        // Returns null until onSplashAdLoad has run.
        return splashAd;
    }
}
