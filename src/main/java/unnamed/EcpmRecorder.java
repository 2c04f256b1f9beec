/*
 * For loaders of position type 2, asks EcpmTracker for a snapshot and passes its JSON string to
 * the callback. Other types, or a null loader, get no callback at all.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 查询广告位类型 2（插屏）的 ecpm 并通过回调返回
 */
public class EcpmRecorder implements AdEcpmListener {

    @Override
    public void handleLoader(AdLoader adLoader, EcpmCallback callback) {
        if (adLoader == null || adLoader.getPositionType() != 2) {
            return;
        }
        // getEcpm calls back synchronously, so the callback runs on this thread before
        // handleLoader returns.
        EcpmTracker.getInstance().getEcpm(adLoader.getPositionType(), adLoader.getSource().getSourceType(),
                adLoader.getPositionId(), adLoader.getEcpm(), unit -> callback.onResult(unit.toString()));
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void initialize(EcpmCallback callback) {
    }
}
