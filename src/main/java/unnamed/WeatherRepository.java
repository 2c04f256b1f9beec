/*
 * Lazily created singleton that requests weather data. Each method turns a relative path into a
 * full URL with UserSessionHolder.buildUrl, adds parameters to a NetworkInitializer.get request
 * and passes the caller's callback to execute.
 */
package unnamed;

import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.UserSessionHolder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.CityBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.NotificationWeatherBean;

/**
 * 天气数据仓库
 */
public class WeatherRepository {
    /**
     * volatile, so a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile WeatherRepository instance;

    public static WeatherRepository getInstance() {
        if (instance == null) {
            synchronized (WeatherRepository.class) {
                // Rechecked under the lock so that two threads that both passed the first check
                // create only one instance.
                if (instance == null) {
                    instance = new WeatherRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 根据IP获取城市信息
     *
     * @param response 响应回调
     */
    public void fetchCityByIp(IResponse<CityBean> response) {
        // Sends no parameters of its own.
        String url = UserSessionHolder.buildUrl("tool-flow-service/api/weather/getCityByIp");
        NetworkInitializer.get(url).execute(response);
    }

    /**
     * 获取天气信息
     *
     * @param cityCode 城市代码
     * @param response 响应回调
     */
    public void fetchGeneralWeather(String cityCode, IResponse<GeneralWeatherBean> response) {
        // A null cityCode throws NullPointerException here; an empty one is still sent, with
        // userIPLocation set to true.
        boolean useIpLocation = cityCode.isEmpty();
        String url = UserSessionHolder.buildUrl("tool-flow-service/api/weather/getGeneralWeather");
        NetworkInitializer.get(url)
                .addParam("cityCode", cityCode)
                .addParam("userIPLocation", useIpLocation)
                .execute(response);
    }

    /**
     * 获取状态栏天气信息
     *
     * @param cityCode 城市代码
     * @param response 响应回调
     */
    public void fetchStatusBarWeather(String cityCode, IResponse<NotificationWeatherBean> response) {
        // Same parameter rule as fetchGeneralWeather.
        boolean useIpLocation = cityCode.isEmpty();
        String url = UserSessionHolder.buildUrl("tool-flow-service/api/weather/getSimpleStatusBarWeather");
        NetworkInitializer.get(url)
                .addParam("cityCode", cityCode)
                .addParam("userIPLocation", useIpLocation)
                .execute(response);
    }
}
