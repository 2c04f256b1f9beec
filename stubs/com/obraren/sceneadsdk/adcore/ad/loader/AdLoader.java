// Stand-in for the maker's ad SDK (not rebuilt): the base of one network's loader for one ad unit. load() runs the
// subclass's loadAfterInit; a loader that gets no ad calls loadNext, which hands on to the next loader of the chain or,
// at its end, tells the listener that the position failed. show() runs the subclass's doShow; native ads render
// through the caller's style factory into the banner container. The bidding controller of the SDK tells each loader
// the result through biddingResult.
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public abstract class AdLoader {
    protected final String AD_LOG_TAG = "SceneAdSdk_AD";
    protected final Context context;
    protected final Application application;
    protected final Activity activity;
    protected final AdWorkerParams params;
    protected final String sceneAdId;
    protected final String positionId;
    protected final int property;
    protected IAdListener adListener;
    protected NativeAd nativeAdData;
    protected int adStyle;
    protected boolean loadSucceed;
    // The context an ad is created in when it must not be the application (none in the stand-in).
    protected Context contextWrapper;
    protected final StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    private final AdSource source;
    private final PositionConfigBean.PositionConfigItem positionConfigItem;
    private final String sessionId = UUID.randomUUID().toString();
    private AdLoader nextLoader;
    private String failMessage;
    private double ecpm;
    private boolean hasTransferShow;
    private int impressionOrder;
    private int cacheQuoteCount;
    private boolean vadPosIdRequest;
    private boolean highEcpmPoolCache;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = context == null ? null : (Application) context.getApplicationContext();
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = trackLoads(adListener);
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.positionId = positionConfigItem == null ? null : positionConfigItem.getAdId();
        this.property = positionConfigItem == null ? 0 : positionConfigItem.getProperty();
    }

    public void load() {
        loadAfterInit();
    }

    /**
     * The caller's listener, first telling the SDK's ECPM handlers (AdInitializer) of each ad that loads. It keeps the
     * listener's public interfaces, so a caller that also listens for show failures (IAdListener2) still does.
     */
    private IAdListener trackLoads(IAdListener listener) {
        if (listener == null) return null;
        Set<Class<?>> types = new LinkedHashSet<>();
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> type : c.getInterfaces()) {
                if (Modifier.isPublic(type.getModifiers())) types.add(type);
            }
        }
        types.add(IAdListener.class);
        return (IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(), types.toArray(new Class<?>[0]),
                (proxy, method, args) -> {
                    if (method.getName().equals("onAdLoaded") && method.getParameterCount() == 0) {
                        loadSucceed = true;
                        unnamed.AdInitializer.getInstance().loadAll(this);
                    }
                    try {
                        return method.invoke(listener, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    protected abstract void loadAfterInit();

    public void show(Activity activity) {
        hasTransferShow = true;
        setAdvertisersEvent();
        doShow(activity);
    }

    protected abstract void doShow(Activity activity);

    public void destroy() {
        adListener = null;
        onDestroy();
    }

    protected void onDestroy() {
    }

    protected void onResume() {
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    protected void loadNext() {
        if (nextLoader != null) {
            nextLoader.load();
        } else if (adListener != null) {
            adListener.onAdFailed(failMessage);
        }
    }

    protected void loadFailStat(String message) {
        failMessage = message;
        LogUtils.logw(AD_LOG_TAG, "load failed: " + message);
    }

    protected void loadFailStat(int code, String message) {
        loadFailStat(code + "-" + message);
    }

    protected void showFailStat(String message) {
        LogUtils.logw(AD_LOG_TAG, "show failed: " + message);
    }

    protected void debugToast(String message) {
        if (SceneAdSdk.isDebug()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Renders the loaded native ad in the caller's style into the banner container, and tells the ad's listener. */
    protected void renderNativeView() {
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (nativeAdData == null || container == null || params.getCusStyleRenderFactory() == null) return;
        NativeAdRender style = wrapperRender(params.getCusStyleRenderFactory().createRender(adStyle, context, container, nativeAdData));
        style.render(nativeAdData, () -> {
            container.removeAllViews();
            if (adListener != null) adListener.onAdClosed();
        });
        IAdListener listener = nativeAdData.getAdListener() != null ? nativeAdData.getAdListener() : adListener;
        if (listener != null) listener.onAdShowed();
    }

    /** A loader may render its ads its own way instead of, or around, the caller's style. */
    protected NativeAdRender wrapperRender(NativeAdRender render) {
        return render;
    }

    /** The stand-in has no interstitial window: the ad renders as a native view. */
    protected void renderNativeInteraction(Activity activity) {
        renderNativeView();
    }

    /** The bidding controller's verdict: this loader won, or the winner beat it. */
    public void biddingResult(AdLoader winner) {
        if (winner == this) {
            biddingECPMWin();
        } else {
            biddingECPMLoss(winner);
        }
    }

    protected void biddingECPMWin() {
    }

    protected void biddingECPMLoss(AdLoader winner) {
    }

    protected void setAdvertisersEvent() {
        try {
            getAdvertisersInformation();
        } catch (Throwable e) {
            mStatisticsAdBean.setAdReflectionAbnormalClassName(getClass().getName());
        }
    }

    protected JSONObject getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isShow() {
        return hasTransferShow;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportCache() {
        return true;
    }

    public void setCurADSourceEcpmPrice(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionConfigItem == null ? 0 : positionConfigItem.getPositionType();
    }

    public String getSessionId() {
        return sessionId;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public AdLoader getSucceedLoader() {
        return loadSucceed ? this : null;
    }

    /** The stand-in's loaders run on their own, without an AdWorker. */
    public AdWorker getTargetWorker() {
        return null;
    }

    public AdLoader toCache() {
        return this;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public int getCacheQuoteCount() {
        return cacheQuoteCount;
    }

    public void setVADPosIdRequest() {
        vadPosIdRequest = true;
    }

    public void setHighEcpmPoolCache() {
        highEcpmPoolCache = true;
    }

    protected String makeRewardCallbackUserid() {
        return null;
    }

    protected String makeRewardCallbackExtraData() {
        return null;
    }
}
