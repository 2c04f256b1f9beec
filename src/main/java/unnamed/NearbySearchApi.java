/*
 * Nearby-user operations on the AMap services library: set the user, query and request page,
 * upload one's own info synchronously or asynchronously, clear or stop uploads, and search nearby
 * entries, where the synchronous search can throw AMapException.
 */
package unnamed;

import com.amap.api.services.core.AMapException;

public interface NearbySearchApi {
	void setUserId(String userId);

	void setQuery(com.amap.api.services.nearby.d query);

	void setRequestPage(com.amap.api.services.nearby.e requestPage, int page);

	void uploadNearbyInfoAsyn(com.amap.api.services.nearby.b.b_2 uploadInfo);

	void uploadNearbyInfo(com.amap.api.services.nearby.b.b_2 uploadInfo);

	void clearUserInfoAsyn();

	void stopUploadNearbyInfoAuto();

	void destroy();

	com.amap.api.services.nearby.c_2 searchNearbyInfo(com.amap.api.services.nearby.b.c_2 infoQuery)
			throws AMapException;

	void searchNearbyInfoAsyn(com.amap.api.services.nearby.b.c_2 infoQuery);
}
