/*
 * Declares a bus-line search contract: set a query and listener, run a search that can throw
 * AMapException, or cancel it.
 */
package unnamed;

import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.core.AMapException;

public interface BusLineSearcher
{
    void cancelSearch();

    BusLineQuery getQuery();

    void setSearchListener(com.amap.api.services.busline.b.a listener);

    void setQuery(BusLineQuery query);

    com.amap.api.services.busline.a searchBusLine()
            throws AMapException;
}
