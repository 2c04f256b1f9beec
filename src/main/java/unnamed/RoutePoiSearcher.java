/*
 * Declares an AMap route POI search: a query set and read back, a search call that returns a
 * result or throws AMapException, a listener setter, and cancellation.
 */
package unnamed;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchQuery;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;

public interface RoutePoiSearcher {

	public abstract void setQuery(RoutePOISearchQuery query);

	public abstract RoutePOISearchQuery getQuery();

	public abstract RoutePOISearchResult searchRoutePOI()
			throws AMapException;

	public abstract void setOnRoutePoiSearchListener(
			RoutePOISearch.OnRoutePOISearchListener listener);
       
       public abstract void cancelRoutePOISearch();
}
