package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Ids and facts that statistics and the backend need ("/toolstatistics/statistics").
 */
public interface IStatisticsProvider extends IProvider {
    String getProductId();

    String getChannel();

    String getDeviceId();

    String getUserId();

    String getActivityChannel();

    String getAppVersion();

    String getAccessToken();
}
