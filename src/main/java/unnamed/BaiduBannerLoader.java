/*
 * A deprecated banner loader that does not request an ad itself. When the AdLoader base calls
 * loadAfterInit, it records a load failure with code -100 and hands control to the next loader
 * through loadNext. Showing only makes the banner container from the worker params visible, and
 * the loader declares that it does not support caching.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.quavafen.template.StringCipher;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度平台banner广告加载器
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {
    private AdView adView;
    private final AtomicBoolean loadedFlag = new AtomicBoolean(false);

    public BaiduBannerLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adUnit, IAdListener
            adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, adUnit, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * doShow adds no view; it only switches the container to VISIBLE, so whatever the container
     * already holds is what appears.
     */
    @Override
    protected void doShow(Activity activity) {
        params.getBannerContainer().setVisibility(View.VISIBLE);
    }

    /**
     * The failure is recorded before loadNext runs, so the following source is tried only after
     * the stat for this one is logged.
     */
    @Override
    protected void loadAfterInit() {
        loadFailStat(-100, StringCipher.decryptText(""));
        loadNext();
    }

    private void attachBannerView() {

        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Returning false declares that results from this loader are not kept for later use.
     */
    @Override
    public boolean isSupportCache() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();

    }
}
