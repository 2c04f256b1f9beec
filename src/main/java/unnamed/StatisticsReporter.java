/*
 * Builds small JSON payloads describing the SDK's state and passes each to StatisticsUploader
 * under an event name that StringCipher.decryptText produces. Each public method repeats one
 * sequence: create a JSONObject, put string values, print any JSONException, then upload. All but
 * reportConfig put ReflectionHelper.readStaticInt first, and every method puts
 * Build.VERSION.SDK_INT second, both turned into strings. The upload sits outside the try block,
 * so if a put throws, the keys added before it are still sent.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsReporter {

    /**
     * Returns an empty string for a null or empty list, otherwise Arrays.toString output, for
     * example a list of a and b becomes [a, b].
     */
    private static String joinList(List<String> params) {
        String sparams = "";
        if(params != null && params.size() > 0) {
            sparams = Arrays.toString(params.toArray(new String[]{}));
        }
        return sparams;
    }

    public static void reportConfig(Context context, int subtype, Map<String, Boolean> tagConfig) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(subtype));
            params.put(StringCipher.decryptText(""), String.valueOf(Build.VERSION.SDK_INT));
            // The tag map is serialized with new JSONObject into one JSON string stored as a
            // single value, rather than as a nested object.
            String sconfig = new JSONObject(tagConfig).toString();
            params.put(StringCipher.decryptText(""), sconfig);
            params.put(StringCipher.decryptText(""), ReflectionHelper.readStaticString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(context).upload(StringCipher.decryptText(""), params);
    }

    public static void reportDeniedPermissions(Context context, List<String> denies, boolean request) {
        String sdenies = "";
        if (denies != null) {
            // Every permission, the last one included, is followed by the same decrypted suffix; a
            // null or empty list leaves the string empty.
            for (String permission : denies) {
                sdenies += permission + StringCipher.decryptText("");
            }
        }
        String requestPermission = "";
        // Filled only when request is false and at least one permission was denied; for example
        // request true with two denials still sends an empty value.
        if(!request && denies != null && denies.size() > 0) {
            requestPermission = StringCipher.decryptText("");
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(ReflectionHelper.readStaticInt()));
            params.put(StringCipher.decryptText(""), String.valueOf(Build.VERSION.SDK_INT));
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            params.put(StringCipher.decryptText(""), sdenies);
            params.put(StringCipher.decryptText(""), requestPermission);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(context).upload(StringCipher.decryptText(""), params);
    }

    public static void reportError(Context context, String errorMsg) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(ReflectionHelper.readStaticInt()));
            params.put(StringCipher.decryptText(""),  String.valueOf(Build.VERSION.SDK_INT));
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            // org.json removes the key when the value is null, so a null errorMsg sends the
            // payload without that field.
            params.put(StringCipher.decryptText(""), errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(context).upload(StringCipher.decryptText(""), params);
    }

    public static void reportEvent(Context context, String requestCode) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(ReflectionHelper.readStaticInt()));
            params.put(StringCipher.decryptText(""), String.valueOf(Build.VERSION.SDK_INT));
            params.put(StringCipher.decryptText(""), ReflectionHelper.readStaticString());
            params.put(StringCipher.decryptText(""), requestCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(context).upload(StringCipher.decryptText(""), params);
    }

    public static void reportPair(Context context, List<String> allowed, List<String> forbidden) {
        String sallowed = joinList(allowed);
        String sforbidden = joinList(forbidden);
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(ReflectionHelper.readStaticInt()));
            params.put(StringCipher.decryptText(""),  String.valueOf(Build.VERSION.SDK_INT));
            // Allowed and forbidden lists share one value, each preceded by its own decrypted
            // piece; an empty list contributes an empty string, not [].
            params.put(StringCipher.decryptText(""), StringCipher.decryptText("") + sallowed +
                    StringCipher.decryptText("") + sforbidden);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(context).upload(StringCipher.decryptText(""), params);
    }

    public static void reportMessage(Context context, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(ReflectionHelper.readStaticInt()));
            params.put(StringCipher.decryptText(""), String.valueOf(Build.VERSION.SDK_INT));
            params.put(StringCipher.decryptText(""), ReflectionHelper.readStaticString());
            params.put(StringCipher.decryptText(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(context).upload(StringCipher.decryptText(""), params);
    }

    public static void reportPluginUrls(Context context, List<PluginListBean> invokeList) {
        String sinvoke = "";
        // invokeList is iterated without a null check, so it must not be null; each URL is
        // followed by the same decrypted suffix.
        for (PluginListBean invokeBean : invokeList) {
            sinvoke += invokeBean.getUrl() + StringCipher.decryptText("");
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(ReflectionHelper.readStaticInt()));
            params.put(StringCipher.decryptText(""),  String.valueOf(Build.VERSION.SDK_INT));
            // All URLs go into one value behind a decrypted prefix.
            params.put(StringCipher.decryptText(""), StringCipher.decryptText("") + sinvoke);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(context).upload(StringCipher.decryptText(""), params);
    }

    public static void reportPluginFailures(Context context, List<PluginListBean> invokeList) {
        String sinvoke = "";
        for (PluginListBean invokeBean : invokeList) {
            sinvoke += invokeBean.getUrl() + StringCipher.decryptText("");
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(ReflectionHelper.readStaticInt()));
            params.put(StringCipher.decryptText(""), String.valueOf(Build.VERSION.SDK_INT));
            // Unlike reportPluginUrls, two constant fields precede the joined URLs, which are
            // stored without a prefix.
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            params.put(StringCipher.decryptText(""), sinvoke);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(context).upload(StringCipher.decryptText(""), params);
    }

    /**
     * Takes any Context despite the parameter name; the payload carries only the two version
     * numbers and one constant.
     */
    public static void reportStart(Context application) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(ReflectionHelper.readStaticInt()));
            params.put(StringCipher.decryptText(""),  String.valueOf(Build.VERSION.SDK_INT));
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(application).upload(StringCipher.decryptText(""), params);
    }

    public static void reportClick(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(ReflectionHelper.readStaticInt()));
            params.put(StringCipher.decryptText(""), String.valueOf(Build.VERSION.SDK_INT));
            // Apart from the two version numbers the click payload is fixed, so every call sends
            // the same values.
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(context).upload(StringCipher.decryptText(""), params);
    }

    public static void reportExposure(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decryptText(""), String.valueOf(ReflectionHelper.readStaticInt()));
            params.put(StringCipher.decryptText(""), String.valueOf(Build.VERSION.SDK_INT));
            // Same shape as reportClick with one more constant field; nothing here depends on the
            // caller beyond the context.
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            params.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.getInstance(context).upload(StringCipher.decryptText(""), params);
    }
}
