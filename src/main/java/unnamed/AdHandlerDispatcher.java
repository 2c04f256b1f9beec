/*
 * Passes the start event and each loader-loaded event on to the ecpm handlers.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 把启动与广告加载完成的事件分发给各个 ecpm 处理器
 */
public interface AdHandlerDispatcher {

    void startAll();

    void loadAll(AdLoader adLoader);
}
