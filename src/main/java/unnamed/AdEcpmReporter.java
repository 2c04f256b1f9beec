/*
 * Implements AdEcpmListener as listener type 7. For loaders with position type 4 or 6 it asks the
 * EcpmTracker singleton for an ecpm unit, logs the position id and the unit, and passes the unit's
 * string form to the caller's callback.
 */
package unnamed;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 查询广告位的 ecpm 并通过回调返回
 *
 */
public class AdEcpmReporter implements AdEcpmListener {

    private static final String TAG = StringCipher.decryptText("");

    /**
     * A null loader, or any position type other than 4 or 6, returns without ever calling the
     * callback, so callers must not wait on it in those cases.
     */
    @Override
    public void handleLoader(AdLoader adLoader, EcpmCallback callback) {
        if (adLoader == null) {
            return;
        }

        int positionType = adLoader.getPositionType();
        if (positionType == 6 || positionType == 4) {
            EcpmTracker.getInstance().getEcpm(adLoader.getPositionType(), adLoader.getSource().getSourceType(),
                    adLoader.getPositionId(), adLoader.getEcpm(), ecpmUnit -> {
                        String positionId = adLoader.getPositionId();
                        LogUtils.logd(TAG, StringCipher.decryptText("") + positionId);
                        LogUtils.logd(TAG, StringCipher.decryptText("") + ecpmUnit.toString());
                        callback.onResult(ecpmUnit.toString());

                    });
        }
    }


    @Override
    public int getType() {
        return 7;
    }

    @Override
    public void initialize(EcpmCallback callback) {

    }
}
