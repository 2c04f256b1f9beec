// Stand-in for a piece of the maker's content SDK (not rebuilt): what one channel's Baidu news loader is set up
// with. adCount is the Baidu channel id, as BaiduInfoLoader hands it on.
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobads.sdk.api.CPUAdRequest;

public class ContentConfig {
    private final String baiduAppId;
    private final int adCount;
    private final int pageSize;
    private final int requestTimeoutMillis;
    private final CPUAdRequest requestParameter;
    private final JSONObject config;

    public ContentConfig(String baiduAppId, int adCount, int pageSize, int requestTimeoutMillis,
                         CPUAdRequest requestParameter, JSONObject config) {
        this.baiduAppId = baiduAppId;
        this.adCount = adCount;
        this.pageSize = pageSize;
        this.requestTimeoutMillis = requestTimeoutMillis;
        this.requestParameter = requestParameter;
        this.config = config;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRequestTimeoutMillis() {
        return requestTimeoutMillis;
    }

    public CPUAdRequest getRequestParameter() {
        return requestParameter;
    }

    public JSONObject getConfig() {
        return config;
    }
}
