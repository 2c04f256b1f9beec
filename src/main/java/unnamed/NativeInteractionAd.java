/*
 * Reuses the loading logic inherited from ToutiaoFeedAd but changes how the ad is shown, so
 * interaction templates render through their own path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * Desc: 互动模板广告
 */
public class NativeInteractionAd extends ToutiaoFeedAd {

    public NativeInteractionAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Replaces the parent show logic entirely with renderNativeInteraction for the given
        // activity.
        renderNativeInteraction(activity);
    }

}
