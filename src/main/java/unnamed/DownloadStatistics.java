/*
 * Lazily created singleton that uploads ad-download events under the name ad_download. Each
 * payload merges the caller's parameters with the ad id, app name and ad type.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 广告应用下载的统计
 */
final class DownloadStatistics {
    /**
     * Volatile for the double-checked locking in getInstance: a thread that sees a non-null value
     * also sees the finished constructor.
     */
    private static volatile DownloadStatistics instance;
    private final Context context;

    private DownloadStatistics(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    static DownloadStatistics getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadStatistics.class) {
                if (instance == null) {
                    instance = new DownloadStatistics(context);
                }
            }
        }
        return instance;
    }

    void report(String adId, String appName, int adType, Map<String, Object> params) throws JSONException {
        // Parameters are copied in first, so any entry named ad_id, app_name or ad_type is
        // overwritten by the fixed values. A JSONException from put propagates to the caller.
        JSONObject data = new JSONObject(params).put("ad_id", adId).put("app_name", appName).put("ad_type", adType);
        StatisticsUploader.getInstance(context).upload("ad_download", data);
    }
}
