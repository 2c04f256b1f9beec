package unnamed;

import com.amap.api.services.core.AMapException;

public interface NearbySearchApi {
	void setUserId(String paramString);

	void setQuery(com.amap.api.services.nearby.d paramNearbySearch$NearbyQuery);

	void setRequestPage(com.amap.api.services.nearby.e paramNearbySearch$NearbyRequestPage, int paramInt);

	void uploadNearbyInfoAsyn(com.amap.api.services.nearby.b.b_2 paramNearbySearch$NearbyUploadInfo);

	void uploadNearbyInfo(com.amap.api.services.nearby.b.b_2 paramNearbySearch$NearbyUploadInfo);

	void clearUserInfoAsyn();

	void stopUploadNearbyInfoAuto();

	void destroy();

	com.amap.api.services.nearby.c_2 searchNearbyInfo(com.amap.api.services.nearby.b.c_2 paramNearbySearch$NearbyInfoQuery)
			throws AMapException;

	void searchNearbyInfoAsyn(com.amap.api.services.nearby.b.c_2 paramNearbySearch$NearbyInfoQuery);
}
