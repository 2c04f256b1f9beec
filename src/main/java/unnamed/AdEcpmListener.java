/*
 * Contract for an ecpm handler: initialize runs once at start and handleLoader runs for each
 * finished loader, and both answer through EcpmCallback with a string.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告 ecpm 处理器：启动时 initialize，每个加载完成的广告交给 handleLoader，结果按 getType 记录
 */
public interface AdEcpmListener {

    void handleLoader(AdLoader adLoader, EcpmCallback callback);

    int getType();

    void initialize(EcpmCallback callback);

    interface EcpmCallback {
        void onResult(String result);
    }
}
