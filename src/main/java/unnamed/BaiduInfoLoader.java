/*
 * Loads pages of Baidu native content through NativeCPUManager and hands them to an
 * InfoNativeListener as InfoData. The constructor checks the config, builds the CpuAdListener and
 * sets up the manager, and loadAd then asks for the next page. The callbacks wrap each item,
 * record a show statistic at most once per loader and roll back the page counter on failure, so
 * pageIndex and loading are shared between loadAd and the callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.obraren.content.ContentLog;
import com.obraren.content.baidu.R;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoNativeListener;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BaiduInfoLoader {

    /**
     * Last requested page; loadAd pre-increments it, so the first request asks for page 1.
     */
    private int pageIndex = 0;

    private int adCount;
    private boolean loading;
    /**
     * Stays null when the constructor returns early, which turns loadAd into a no-op.
     */
    private NativeCPUManager cpuManager;

    public BaiduInfoLoader(Context context, ContentConfig contentConfig, InfoNativeListener infoListener) {
        if (contentConfig == null) {

            return;
        }

        adCount = contentConfig.getAdCount();

        String baiduAppid = contentConfig.getBaiduAppId();

        // A missing app id is reported to the listener and logged, and no manager is built.
        if (TextUtils.isEmpty(baiduAppid)) {
            if (infoListener != null) {
                infoListener.onLoadedContentError("请在后台配置资源位(百度appId)");
            }

            ContentLog.e("info_baidu", "请在后台配置资源位(百度appId)");
            return;
        }

        // Set only here, so the show statistic below fires at most once per loader, on the first
        // non-empty result.
        loading = true;
        CpuAdListener cpuListener = new CpuAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                // An empty or null result ends here without notifying the listener.
                if (list == null || list.isEmpty()) {
                    return;
                }

                ArrayList<InfoData> infoList = new ArrayList<>();
                for (IBasicCPUData data : list) {
                    BaiduInfoWrapper infoData = new BaiduInfoWrapper(data);
                    infoData.setConfig(contentConfig.getConfig());
                    infoList.add(infoData);
                }

                if (loading) {
                    ContentStatistics.newRequest("Hummer_info_show").config(contentConfig.getConfig()).request23();
                    loading = false;
                }
                // The count passed is the configured adCount, not the size of infoList.
                if (infoListener != null) {
                    infoListener.onLoadedContent(String.valueOf(adCount), infoList);
                }
            }

            @Override
            public void onAdError(String message, int errorCode) {
                ContentLog.e("info_baidu", "" + errorCode + " : " + message);
                if (infoListener != null) {
                    // A host-resolution failure message is replaced by the localized network-error
                    // string; other messages pass through unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains("java.net.UnknownHostException: Unable to resolve host")) {
                        infoListener.onLoadedContentError(AppContext.getAppContext().getString(R.string.content_sdk_error_message_network_error));
                    } else {
                        infoListener.onLoadedContentError(message);
                    }
                }
                // Undoes loadAd's increment so the next call retries the same page: if page 3
                // fails, pageIndex goes back to 2 and the next loadAd asks for 3 again.
                pageIndex--;
            }

            @Override
            public void onExitLp() {

            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> stringObjectHashMap) {

            }
        };
        cpuManager = new NativeCPUManager(context, baiduAppid, cpuListener);
        cpuManager.setPageSize(contentConfig.getPageSize());
        cpuManager.setRequestTimeoutMillis(contentConfig.getRequestTimeoutMillis());
        cpuManager.setRequestParameter(contentConfig.getRequestParameter());
    }

    public void loadAd() {
        if (cpuManager == null) {
            return;
        }

        cpuManager.loadAd(++pageIndex, adCount, true);
    }
}
