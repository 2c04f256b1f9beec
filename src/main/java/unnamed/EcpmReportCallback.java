/*
 * A listener of type 6 that, for ad loaders of position type 5 only, asks EcpmTracker for that
 * loader's eCPM and passes its string form to the callback. For a null loader or any other type,
 * the callback is never called.
 */
package unnamed;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class EcpmReportCallback implements AdEcpmListener {

    private static final String TAG = StringCipher.decryptText("");

    @Override
    public void handleLoader(AdLoader adLoader, EcpmCallback callback) {

        if (adLoader == null) {
            return;
        }

        int positionType = adLoader.getPositionType();

        if (positionType != 5) {
            return;
        }

        // 广告代码位ID
        String positionId = adLoader.getPositionId();

        EcpmTracker.getInstance().getEcpm(adLoader.getPositionType(), adLoader.getSource().getSourceType(), positionId, adLoader.getEcpm(), ecpm -> {
            LogUtils.logd(TAG, StringCipher.decryptText("") + positionId);
            LogUtils.logd(TAG, StringCipher.decryptText("") + ecpm.toString());
            callback.onResult(ecpm.toString());
        });
    }

    @Override
    public int getType() {
        return 6;
    }

    /**
     * Does nothing, so no setup is needed before handleLoader is called.
     */
    @Override
    public void initialize(EcpmCallback callback) {

    }
}
