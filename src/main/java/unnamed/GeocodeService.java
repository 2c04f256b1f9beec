/*
 * Declares AMap geocoding operations. Forward and reverse lookups run synchronously and may throw
 * AMapException. Their asynchronous variants deliver results to the listener given through
 * setOnGeocodeSearchListener, so that listener should be set before calling them.
 */
package unnamed;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.List;

public interface GeocodeService {

    RegeocodeAddress regeocode(RegeocodeQuery regeocodeQuery) throws AMapException;

    void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener);

    List<GeocodeAddress>  geocode(GeocodeQuery geocodeQuery) throws AMapException;

    void geocodeAsync(GeocodeQuery geocodeQuery);

    void regeocodeAsync(RegeocodeQuery regeocodeQuery);
}
