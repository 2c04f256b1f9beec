/*
 * Chooses a loader from a source and a position config. Only sources whose type matches one fixed
 * identifier get a loader, and for them each of the eleven listed ad type codes yields a
 * FallbackAdLoader built from the same arguments. Any other source type, a null source, a null
 * config or an unlisted ad type returns null, so callers must handle a missing loader.
 */
package unnamed;

import android.content.Context;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 广告加载器工厂，按广告源和广告类型创建加载器
 */
public class AdLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        // A null source becomes an empty type, which matches no branch, so the method returns null
        // instead of throwing.
        String sourceType = source != null ? source.getSourceType() : "";
        //广告类型
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The -1 used for a null config is not among the listed codes, so it falls through to
        // null.
        if (sourceType.equals(StringCipher.decryptText("dnNm"))) {
            if (adType == 3) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
            else if (adType == 22) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
            else if (adType == 23) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
            else if (adType == 6) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
            else if (adType == 7) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
            else if (adType == 8) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
            else if (adType == 9) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
            else if (adType == 10) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
            else if (adType == 11) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
            else if (adType == 12) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
            else if (adType == 13) {
                return new FallbackAdLoader(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
            }
        }
        // Reached for unmatched source types and for ad types outside the list of eleven.
        return null;
    }
}
