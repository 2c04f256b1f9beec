/*
 * Registered with ARouter at the given route, this provider answers each identity and version
 * query. Each getter reads the current config from ToolManager on every call, so results reflect
 * the config at call time and nothing is cached.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.ToolManager;

@Route(path = "/toolstatistics/statistics")
public class StatisticsProvider implements IStatisticsProvider {

    /**
     * Needs no setup, since every getter reads ToolManager directly.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public String getProductId() {
        return ToolManager.getConfig().getPrdId();
    }

    @Override
    public String getChannel() {
        return ToolManager.getConfig().getChannel();
    }

    @Override
    public String getDeviceId() {
        return ToolManager.getConfig().getDeviceId();
    }

    @Override
    public String getUserId() {
        return ToolManager.getConfig().getUserId();
    }

    @Override
    public String getActivityChannel() {
        return ToolManager.getConfig().getActivityChannel();
    }

    @Override
    public String getAppVersion() {
        return ToolManager.getConfig().getVersionName();
    }

    @Override
    public String getAccessToken() {
        return ToolManager.getConfig().getAccessToken();
    }
}
