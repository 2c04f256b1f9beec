/*
 * Declares an input-tip search over the AMap services SDK: query and listener setters, keyword
 * searches by city code or by city name and code, result retrieval and cancel. Each search or
 * result call may throw AMapException.
 */
package unnamed;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;

public interface InputTipsSearch {

    com.amap.api.services.help.b getQuery();

    ArrayList<Tip> getInputTips() throws AMapException;

    void setListener(com.amap.api.services.help.a.a_2 listener);

    void cancel();

    void searchInputTips(String newKeyword, String newCityCode) throws AMapException;

    void searchInputTipsInCity(String newKeyword, String newCityName,String newCityCode) throws AMapException;

    void setQuery(com.amap.api.services.help.b query);
}
