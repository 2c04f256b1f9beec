package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class RewardVideoWrapper extends RewardVideoAdWorker2 {

    public RewardVideoWrapper(Context context, AdSource config, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams params, String codeId) {
        super(context, config, configItem, adListener, params, codeId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
