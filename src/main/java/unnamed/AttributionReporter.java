/*
 * Uploads an install-guide attribution event with the guide title, app name and tracking id, under
 * the event name inside_guide_attribution.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安装引导的归因上报
 */
final class AttributionReporter {
    private final Context context;

    AttributionReporter(Context context) {
        // Keeps only the application context, so the reporter does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    void report(String title, String appName, String trackingId) {
        try {
            JSONObject data = new JSONObject().put("title", title).put("app_name", appName).put("tracking_id", trackingId);
            StatisticsUploader.getInstance(context).upload("inside_guide_attribution", data);
        } catch (JSONException ignored) {
        }
    }
}
