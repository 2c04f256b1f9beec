/*
 * Deprecated ad loader that never loads an ad itself. Once initialised, it records a load-failure
 * statistic and hands control to the next ad source. Showing falls back to the base class's native
 * view rendering.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

@Deprecated
public class FallbackAdLoader extends AdLoader {
    /**
     * 构造器
     */
    public FallbackAdLoader(Context context, AdSource adSource,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        //加载失败，发送自定义统计
        loadFailStat(StringCipher.decryptText(""));

        //加载下一个广告源
        loadNext();
    }

    @Override
    protected void doShow(Activity activity) {
        // The activity is ignored; only the base rendering runs.
        renderNativeView();
    }
}
