/*
 * Builds JSON analytics events for the ad SDK's load, cache, impression, reward, close and config
 * steps and hands them to the statistics uploader. Each public static report method reads fields
 * from a StatisticsAdBean into a fresh JSONObject, often through the shared helpers
 * putSourceFields, putPositionFields or putBaseFields, and then calls uploadEvent or sendEvent on
 * the lazily created singleton. Both upload paths pass the event through buildPayload, which
 * copies the device and app parameters collected once in baseParams and adds network type, city
 * and a timestamp. uploadEvent also forwards two particular event names to ThirdPartyStatistics,
 * while sendEvent only uses StatisticsUploader. reportSourceRequest can drop an event based on its
 * strategy type and on codeMessages.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatReporter {

    /**
     * Tag passed to LogUtils.logd for every debug dump of an outgoing payload.
     */
    public static String logTag = StringCipher.decryptText("");

    /**
     * Maps an error code to the message text that isIgnoredErrorCode checks. An entry may hold
     * several accepted messages joined by a separator, and an empty entry accepts any message for
     * that code.
     */
    private static final Map<Integer, String> codeMessages = new HashMap<>();

    static {
        //填充code对应的错误信息
        codeMessages.put(310001, StringCipher.decryptText(""));
        codeMessages.put(40021, StringCipher.decryptText(""));
        codeMessages.put(40006, StringCipher.decryptText(""));
        codeMessages.put(40004, StringCipher.decryptText(""));
        codeMessages.put(40003, StringCipher.decryptText(""));
        codeMessages.put(20001, StringCipher.decryptText(""));
        codeMessages.put(6000, StringCipher.decryptText(""));
        codeMessages.put(5004, StringCipher.decryptText(""));
        codeMessages.put(200, "");
    }

    /**
     * Private so that the only instance is the one made by Holder.
     */
    private AdStatReporter() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when Holder is first used, which happens inside
     * getInstance. Creation is thread-safe and happens once. Because baseParams is built while the
     * constructor runs, the first report call must come after SceneAdSdk has an application
     * context.
     */
    private static class Holder {
        private static final AdStatReporter INSTANCE = new AdStatReporter();
    }

    /**
     * Private, so outside callers reach uploadEvent and sendEvent only through the static report
     * methods.
     */
    private static AdStatReporter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 公共参数
     */
    private final Map<String, Object> baseParams = buildBaseParams();

    /**
     * Makes the final upload body. It starts from a copy of baseParams, adds the values that can
     * change between calls (network type, configured city, timestamp), merges in the caller's
     * event through StatisticsDataAUtils.mergeJson, and then sets three more fields. The returned
     * object is baseInfo, not the caller's event. This means only what mergeJson places into
     * baseInfo is uploaded, and any put after the merge replaces a value already stored under the
     * same key.
     */
    private JSONObject buildPayload(String eventName, JSONObject event) throws JSONException {

        // JSONObject(Map) copies the entries into a new object, so adding fields here never
        // changes the shared baseParams map.
        JSONObject baseInfo = new JSONObject(baseParams);

        // Network type is read on every call and not cached, because the connection can change
        // between events. The same string is put again after the merge and also drives the boolean
        // flag.
        String netType = NetworkTypes.getNetworkTypeName(SceneAdSdk.getApplication());

        baseInfo.put(StringCipher.decryptText(""), netType);
        ISdkConfigService configService = com.obraren.sceneadsdk.base.services.ServiceManager.getService(ISdkConfigService.class);
        baseInfo.put(StringCipher.decryptText(""), configService.getCity());
        // Timestamp.toString gives a local-time string in the form yyyy-mm-dd hh:mm:ss.fffffffff
        // for the moment the payload is built, not the moment the ad event happened.
        baseInfo.put(StringCipher.decryptText(""), new Timestamp(System.currentTimeMillis()).toString());

        StatisticsDataAUtils.mergeJson(event, baseInfo);
        // Boolean that is true only when the current network type name equals one decoded
        // constant.
        baseInfo.put(StringCipher.decryptText(""), netType.equals(StringCipher.decryptText("")));
        baseInfo.put(StringCipher.decryptText(""), netType);
        baseInfo.put(StringCipher.decryptText(""), true);

        if (SceneAdSdk.isDebug()) {
            //上报数据的日志打印
            JSONObject uploadData = new JSONObject();
            // In debug builds, an event name with the decoded prefix is logged with its raw event
            // body only. Any other name is logged with the whole merged payload.
            if (eventName.startsWith(StringCipher.decryptText(""))) {
                uploadData.put(eventName, event);
            } else {
                uploadData.put(eventName, baseInfo);
            }

            LogUtils.logd(logTag, JsonUtils.formatJson(uploadData.toString()));
        }

        return baseInfo;
    }

    /**
     * Fills the source-level fields used by most report methods, after first adding the position
     * fields. Everything runs in one try block, so a JSONException stops the remaining puts but
     * keeps the fields already written, and the caller still uploads the partial object.
     */
    private static void putSourceFields(StatisticsAdBean statisticsAdBean, JSONObject baseInfo) {
        // putPositionFields catches its own JSONException, so a failure there does not stop the
        // source fields below from being added.
        putPositionFields(statisticsAdBean, baseInfo);

        try {
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getSourceId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getPlacementId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getMediation());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getMediationId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStgId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStgName());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCrowdId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdModule());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdModuleName());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStgType());

            // A value of -1 means no stratify waiting time was recorded, and the key is then left
            // out. For example, -1 adds nothing, while 0 or 1500 is written as is.
            long stratifyBestWaiting = statisticsAdBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {
                baseInfo.put(StringCipher.decryptText(""), stratifyBestWaiting);
            }
            // The optional string fields below are added only when non-null and non-empty, so an
            // absent value never appears as an empty string in the payload.
            if (!TextUtils.isEmpty(statisticsAdBean.getAderIds())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAderIds());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppName())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdAppName());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppPackageName())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdAppPackageName());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppDeveloperName())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdAppDeveloperName());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getAdReflectionAbnormalClassName())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdReflectionAbnormalClassName());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getAdvertiser())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdvertiser());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getAdTitle())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdTitle());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getAdDesc())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdDesc());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getAdIcon())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdIcon());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getAdImage())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdImage());
            }

            // The boxed promotion eCPM is left out when null. The plain eCPM and revealed eCPM
            // below are always written.
            if (statisticsAdBean.getPromotionPrdEcpm() != null) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getPromotionPrdEcpm());
            }

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdEcpm());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdEcpmReveal());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdType());
            String adStyleName = statisticsAdBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                baseInfo.put(StringCipher.decryptText(""), adStyleName);
            }
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdStyle());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdMode());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getPriority());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getWeight());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getSessionId());
            // The SDK version code is written only when the version name is present, so code and
            // name are always added together or both left out.
            if (!TextUtils.isEmpty(statisticsAdBean.getAdSdkVersionName())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdSdkVersionCode());
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdSdkVersionName());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the ad-position fields together with the group settings from SdkConfigController and
     * SceneAdSdk params, plus the request ids and the logged-in WeChat user's IP and city when
     * they exist. It is shared by putSourceFields, reportCacheState and reportConfigResult.
     */
    private static void putPositionFields(StatisticsAdBean statisticsAdBean, JSONObject baseInfo) {
        try {

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getPositionId());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosDbId());

            // When no virtual position id is set, the real position id and name are written under
            // the virtual-position keys. The virtual keys therefore always have a value.
            String vAdPosId = statisticsAdBean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosId());
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosName());
            } else {
                baseInfo.put(StringCipher.decryptText(""), vAdPosId);
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getvAdPosName());
            }
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosName());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPositionType());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPositionTypeName());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getShowLimit());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getEcpmLimit());

            baseInfo.put(StringCipher.decryptText(""),
                    com.obraren.sceneadsdk.adcore.ad.loader.config.SdkConfigController.getInstance().getGroupId());
            baseInfo.put(StringCipher.decryptText(""), SceneAdSdk.getParams().isSupportGroupPackages());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getLoadMode());

            // Request ids are added only when non-empty.
            if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCsjRequestId());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getPlacementRequestId());
            }

            // Both the user service and its WeChat login result may be missing. In that case the
            // IP and city keys are not added at all.
            IUserService userService = com.obraren.sceneadsdk.base.services.ServiceManager.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String ip = wxUserInfo.getCurrentIp();
                    String city = wxUserInfo.getCurrentCity();

                    baseInfo.put(StringCipher.decryptText(""), ip);
                    baseInfo.put(StringCipher.decryptText(""), city);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a small position event with the position id, session id and group settings. The upload
     * happens after the catch, so a failed put still sends whatever fields were already added.
     */
    public static void reportAdPosition(StatisticsAdBean statisticsAdBean) {
        JSONObject baseInfo = new JSONObject();
        try {
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getSessionId());

            baseInfo.put(StringCipher.decryptText(""),
                    com.obraren.sceneadsdk.adcore.ad.loader.config.SdkConfigController.getInstance().getGroupId());
            baseInfo.put(StringCipher.decryptText(""), SceneAdSdk.getParams().isSupportGroupPackages());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
    }

    /**
     * Pass-through to SdkInfoUtils.getSdkInfo.
     */
    public static String getSdkInfo() {
        return com.obraren.sceneadsdk.base.utils.SdkInfoUtils.getSdkInfo();
    }

    //基本事件上报
    public static void reportAdBase(StatisticsAdBean statisticsAdBean) {
        // Like the other sendEvent-based reports, this skips the third-party forwarding that
        // uploadEvent can do.
        JSONObject baseInfo = new JSONObject();
        try {
            // putBaseFields throws instead of catching, so a failure there skips the fill count
            // and cache time, but the event below is still sent.
            putBaseFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFillCount());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCacheTake());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().sendEvent(StringCipher.decryptText(""), baseInfo);

    }

    //基本Core上报
    public static void reportAdCore(StatisticsAdBean statisticsAdBean) {
        // Only the position id, database id and position type are sent, using sendEvent.
        JSONObject baseInfo = new JSONObject();
        try {
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosDbId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPositionType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().sendEvent(StringCipher.decryptText(""), baseInfo);
    }

    //基本事件上报
    public static void reportAdWithBase(StatisticsAdBean statisticsAdBean) {
        // Same base fields as reportAdBase, plus impression timing, order and type, sent through
        // sendEvent.
        JSONObject baseInfo = new JSONObject();
        try {
            putBaseFields(statisticsAdBean, baseInfo);
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdImpressionTake());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getImpressionOrder());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getImpressionType());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().sendEvent(StringCipher.decryptText(""), baseInfo);
    }

    /**
     * Writes the position and style fields shared by reportAdBase and reportAdWithBase. It throws
     * JSONException to the caller, so that caller decides what is kept when a put fails.
     */
    private static void putBaseFields(StatisticsAdBean statisticsAdBean, JSONObject baseInfo) throws JSONException {
        baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosId());
        baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosDbId());
        baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPositionType());
        baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosName());
        baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPositionTypeName());
        baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getSessionId());

        // Same virtual-position fallback as in putPositionFields: the real id and name are used
        // when no virtual id is set.
        if (TextUtils.isEmpty(statisticsAdBean.getvAdPosId())) {
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPosName());
        } else {
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getvAdPosId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getvAdPosName());
        }

        baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getShowLimit());
        baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getEcpmLimit());

        baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdType());

        baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdStyle());

    }

    //广告缓存池的核心参数上报
    public static void reportCacheState(StatisticsAdBean statisticsAdBean, long cacheTime) {
        // Reports cache-pool state: the cached and the current placement side by side, plus
        // request timing and the caller's cacheTime. Here uploadEvent sits inside the try, so a
        // JSONException cancels the whole event instead of sending a partial one.
        JSONObject baseInfo = new JSONObject();
        try {
            putPositionFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getSourceId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getPlacementId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStgId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStgName());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCrowdId());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdModule());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdModuleName());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStgType());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdEcpm());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdEcpmReveal());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFillCount());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getUnitRequestNum());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getUnitRequestType());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getPriority());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getWeight());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStratifyBestWaiting());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            baseInfo.put(StringCipher.decryptText(""), cacheTime);
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getSessionId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCachePlacementId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCacheSourceId());

            // eCPM values of -1 mean the value is unknown, and the key is then left out. The
            // priority fields are always written.
            if (statisticsAdBean.getCachePlacementEcpm() != -1) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCachePlacementEcpm());
            }
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCachePlacementPriority());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCurrentPlacementId());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCurrentSourceId());

            if (statisticsAdBean.getCurrentPlacementEcpm() != -1) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCurrentPlacementEcpm());
            }

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCurrentPlacementPriority());

            // Cache duration is added only when positive, so 0 or a negative value leaves the key
            // out.
            if (statisticsAdBean.getCacheTake() > 0) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCacheTake());
            }

            getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //上报请求结果
    public static void reportRequestResult(StatisticsAdBean statisticsAdBean, int requestCode) {
        // A null bean is ignored here and in most of the methods below. The position, config and
        // base reports do not make this check.
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject baseInfo = new JSONObject();
        try {
            putSourceFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdRequestTake());
            // The caller's request result code is written next to the bean's own timing fields.
            baseInfo.put(StringCipher.decryptText(""), requestCode);

            getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports the result of a config request: position fields, strategy and module ids, the result
     * code and message, and timing. It is uploaded even if a put failed partway.
     */
    public static void reportConfigResult(StatisticsAdBean statisticsAdBean) {
        JSONObject baseInfo = new JSONObject();
        try {
            putPositionFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStgType());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStgId());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStgName());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getCrowdId());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdModule());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdModuleName());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getConfigResultCode());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getConfigResultMessage());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdRequestTake());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getSessionId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
    }

    /**
     * Config request timing and result code with the group settings, without any position or
     * source fields.
     */
    public static void reportConfigRequest(StatisticsAdBean statisticsAdBean) {
        JSONObject baseInfo = new JSONObject();
        try {
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdRequestTake());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getConfigResultCode());
            baseInfo.put(StringCipher.decryptText(""),
                    com.obraren.sceneadsdk.adcore.ad.loader.config.SdkConfigController.getInstance().getGroupId());
            baseInfo.put(StringCipher.decryptText(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
    }

    /**
     * Reports an impression. statCode picks the event name: 200 goes to the first event name and
     * any other code, such as 404, goes to the second. The payload is the same in both cases, and
     * it also carries impressionTag and today's and total impression counts.
     */
    public static void reportImpression(StatisticsAdBean statisticsAdBean, int statCode, String impressionTag) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject baseInfo = new JSONObject();

        try {
            putSourceFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statCode);
            baseInfo.put(StringCipher.decryptText(""), impressionTag);

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getImpressionType());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getImpressionOrder());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            // The ad-pool position id is boxed and is added only when non-null. The ad-pool cached
            // eCPM below uses -1 to mean absent.
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdpoolAdposId());
            }
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdImpressionTake());

            if (statisticsAdBean.getAdPoolCachePlacementEcpm() != -1) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdPoolCachePlacementEcpm());
            }

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getTodayImpTimes());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getTotalImpTimes());

            if (statCode == 200) {
                getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
            } else {
                getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //上报广告曝光获胜事件
    public static void reportWinImpression(StatisticsAdBean statisticsAdBean) {
        // Reports the impression that won. Its payload matches reportImpression but without
        // status, tag and impression counts, and it takes its eCPM from the win-specific getter.
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject baseInfo = new JSONObject();
        try {
            putSourceFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getImpressionType());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getImpressionOrder());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdpoolAdposId());
            }
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdImpressionTake());

            if (statisticsAdBean.getWinAdPoolCachePlacementEcpm() != -1) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getWinAdPoolCachePlacementEcpm());
            }

            getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an ad close with the unit request count and type and the close duration.
     */
    public static void reportAdClose(StatisticsAdBean statisticsAdBean) {

        if (statisticsAdBean == null) {
            return;
        }

        JSONObject baseInfo = new JSONObject();
        try {
            putSourceFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getUnitRequestNum());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getUnitRequestType());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdCloseTake());

            getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as reportAdClose, but carries the click duration and the optional ad-pool
     * position id.
     */
    public static void reportRequestUpload(StatisticsAdBean statisticsAdBean) {

        if (statisticsAdBean == null) {
            return;
        }

        JSONObject baseInfo = new JSONObject();
        try {
            putSourceFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getUnitRequestNum());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getUnitRequestType());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdpoolAdposId());
            }
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdClickTake());

            getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports closing a rewarded ad, carrying the reward-close duration.
     */
    public static void reportRewardClose(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject baseInfo = new JSONObject();
        try {
            putSourceFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getUnitRequestNum());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getUnitRequestType());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdRewardCloseTake());

            getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the reward, carrying the reward duration.
     */
    public static void reportRewardTake(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject baseInfo = new JSONObject();
        try {
            putSourceFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getUnitRequestNum());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getUnitRequestType());

            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdRewardTake());

            getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a single source request, but uploads it only if two checks pass. First, the bean
     * must have source-request upload turned on. Second, when the strategy type equals the decoded
     * constant, statCode and statMessage must match codeMessages. An event that fails either check
     * is only built and logged in debug builds. getStgType must not be null, because equals is
     * called on it.
     */
    public static void reportSourceRequest(StatisticsAdBean statisticsAdBean, int statCode, String statMessage) {

        if (statisticsAdBean == null) {
            return;
        }

        //不上报时只在调试模式下打印
        if (!statisticsAdBean.isSourceRequestUpload()) {
            if (SceneAdSdk.isDebug()) {
                try {
                    // The debug-only payload matches the uploaded one. It is wrapped in an outer
                    // object with one fixed decoded pair, so the log shows that this event was not
                    // sent.
                    JSONObject baseInfo = new JSONObject();
                    putSourceFields(statisticsAdBean, baseInfo);

                    baseInfo.put(StringCipher.decryptText(""), statCode);
                    baseInfo.put(StringCipher.decryptText(""), statMessage);
                    baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
                    baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
                    baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdRequestTake());
                    JSONObject data = new JSONObject();
                    data.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
                    data.put(StringCipher.decryptText(""), baseInfo);
                    LogUtils.logd(logTag, JsonUtils.formatJson(data.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return;
        }

        //该分层类型下，错误码和信息不在 codeMessages 中时不上报
        if (statisticsAdBean.getStgType().equals(StringCipher.decryptText("")) && !isIgnoredErrorCode(statCode, statMessage)) {

            // Reached when the strategy type matches and isIgnoredErrorCode returns false, for
            // example statCode 12345, which is not a key in codeMessages. The event is only
            // logged, and nothing is uploaded.
            if (SceneAdSdk.isDebug()) {
                try {
                    JSONObject baseInfo = new JSONObject();
                    putSourceFields(statisticsAdBean, baseInfo);
                    baseInfo.put(StringCipher.decryptText(""), statCode);
                    baseInfo.put(StringCipher.decryptText(""), statMessage);
                    baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
                    baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
                    baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdRequestTake());
                    JSONObject data = new JSONObject();
                    data.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
                    data.put(StringCipher.decryptText(""), baseInfo);
                    LogUtils.logd(logTag, JsonUtils.formatJson(data.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            return;
        }

        // Reached when upload is enabled and either the strategy type differs or the code and
        // message match an entry in codeMessages.
        JSONObject baseInfo = new JSONObject();
        try {
            putSourceFields(statisticsAdBean, baseInfo);

            baseInfo.put(StringCipher.decryptText(""), statCode);
            baseInfo.put(StringCipher.decryptText(""), statMessage);
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getStartRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getFinishRequestTime());
            baseInfo.put(StringCipher.decryptText(""), statisticsAdBean.getAdRequestTake());

            getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The four methods here send the same putSourceFields payload and differ only in event name.
     * putSourceFields catches its own exceptions, so no try block is needed.
     */
    public static void reportAdSimpleEvent(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject baseInfo = new JSONObject();
        putSourceFields(statisticsAdBean, baseInfo);
        getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
    }

    /**
     * Same payload as reportAdSimpleEvent, under a different event name.
     */
    public static void reportAdStateEvent(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject baseInfo = new JSONObject();
        putSourceFields(statisticsAdBean, baseInfo);
        getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
    }

    /**
     * Same payload as reportAdSimpleEvent, under a different event name.
     */
    public static void reportAdMarkEvent(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject baseInfo = new JSONObject();
        putSourceFields(statisticsAdBean, baseInfo);

        getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
    }

    /**
     * Same payload as reportAdSimpleEvent, under a different event name.
     */
    public static void reportAdActionEvent(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject baseInfo = new JSONObject();
        putSourceFields(statisticsAdBean, baseInfo);

        getInstance().uploadEvent(StringCipher.decryptText(""), baseInfo);
    }

    public static void reportStatisticsBean(com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsBean statisticsBean) {
        // Serializes the bean with fastjson through BeanSerializeFilter and no extra serializer
        // features, then parses the text back into an org.json object. If parsing fails, nothing
        // is uploaded.
        String json = JSON.toJSONString(statisticsBean, new BeanSerializeFilter(statisticsBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject event = new JSONObject(json);
            getInstance().uploadEvent(StringCipher.decryptText(""), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 错误码和错误信息是否与 codeMessages 中的记录匹配
     */
    private static boolean isIgnoredErrorCode(int statCode, String statMessage) {

        // Returns true only when statCode is a key and statMessage fits its stored text. A code
        // that is not in the map always gives false.
        if (codeMessages.containsKey(statCode)) {
            String message = codeMessages.get(statCode);
            // An empty stored message accepts any statMessage for that code, including null.
            if (TextUtils.isEmpty(message)) {
                return true;
            }

            if (message != null) {
                // A stored message that contains the separator is a list of accepted messages.
                // String.split treats the separator as a regular expression, and each part must
                // equal statMessage exactly. For example, a stored value made of parts A and B
                // accepts B but not AB.
                if (message.contains(StringCipher.decryptText(""))) {
                    String[] split = message.split(StringCipher.decryptText(""));
                    for (String s : split) {
                        if (s.equals(statMessage)) {
                            return true;
                        }
                    }
                } else {
                    // A single stored message must equal statMessage exactly, and a null
                    // statMessage gives false.
                    return message.equals(statMessage);
                }
            }

        }

        return false;
    }

    /**
     * Collects the fixed device and app parameters once, while the singleton is created: OS
     * version, manufacturer, brand, model, app version, screen size, Android ID, product id and
     * some constants. Each value is added under two decoded keys. Because the map is built only
     * once, later changes to these values are not reflected.
     */
    private final Map<String, Object> buildBaseParams() {

        Map<String, Object> ret = new HashMap<>();

        ret.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
        ret.put(StringCipher.decryptText(""), StringCipher.decryptText(""));

        // A null release string is replaced with a decoded fallback, so the key is always present.
        ret.put(StringCipher.decryptText(""), Build.VERSION.RELEASE == null ? StringCipher.decryptText("") : Build.VERSION.RELEASE);
        ret.put(StringCipher.decryptText(""), Build.VERSION.RELEASE == null ? StringCipher.decryptText("") : Build.VERSION.RELEASE);


        ret.put(StringCipher.decryptText(""), StatisticsDataAUtils.getManufacturer());
        ret.put(StringCipher.decryptText(""), StatisticsDataAUtils.getManufacturer());

        ret.put(StringCipher.decryptText(""), android.os.Build.BRAND);
        String model = Build.MODEL;
        // An empty or null model uses a decoded fallback. Otherwise the model is trimmed, so a
        // value with trailing spaces is sent without them.
        if (TextUtils.isEmpty(model)) {
            ret.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
            ret.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
        } else {
            ret.put(StringCipher.decryptText(""), model.trim());
            ret.put(StringCipher.decryptText(""), model.trim());
        }
        // If the package lookup fails, the version keys are left out and no error is thrown.
        try {
            PackageManager packageManager = SceneAdSdk.getApplication().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);

            ret.put(StringCipher.decryptText(""), packageInfo.versionName);
            ret.put(StringCipher.decryptText(""), packageInfo.versionCode);
            ret.put(StringCipher.decryptText(""), packageInfo.versionName);
        } catch (Exception ignored) {

        }

        // Display metrics give the starting size, and they are also what the catch below falls
        // back to.
        DisplayMetrics metrics = SceneAdSdk.getApplication().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        try {
            // Any failure here, including a null or unexpected service from getSystemService, is
            // caught and handled by the fallback that writes the raw metric size.
            WindowManager wm = (WindowManager) SceneAdSdk.getApplication().getSystemService(StringCipher.decryptText(""));

            Display display = wm.getDefaultDisplay();
            int screenRotation = display.getRotation();

            // On API 17 and above, getRealSize replaces the metrics with the full physical display
            // size, including system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                display.getRealSize(size);
                width = size.x;
                height = size.y;
            }
            // The width and height are adjusted for the current rotation through
            // StatisticsDataAUtils, so a portrait device held in landscape still reports its
            // natural size.
            ret.put(StringCipher.decryptText(""), StatisticsDataAUtils.getNaturalWidth(screenRotation, width, height));
            ret.put(StringCipher.decryptText(""), StatisticsDataAUtils.getNaturalHeight(screenRotation, width, height));
            ret.put(StringCipher.decryptText(""), StatisticsDataAUtils.getNaturalWidth(screenRotation, width, height));
            ret.put(StringCipher.decryptText(""), StatisticsDataAUtils.getNaturalHeight(screenRotation, width, height));
        } catch (Exception ignored) {
            // Fallback: the unadjusted metric width and height, with no rotation correction.
            ret.put(StringCipher.decryptText(""), width);
            ret.put(StringCipher.decryptText(""), height);
            ret.put(StringCipher.decryptText(""), width);
            ret.put(StringCipher.decryptText(""), height);
        }
        // The Android ID keys are added only when an ID is available.
        String androidID = Machine.getDeviceAndroidId(SceneAdSdk.getApplication());
        if (!TextUtils.isEmpty(androidID)) {
            ret.put(StringCipher.decryptText(""), androidID);
            ret.put(StringCipher.decryptText(""), androidID);
        }

        ret.put(StringCipher.decryptText(""), SceneAdSdk.getPrdid());
        // A fixed integer constant, sent with every event.
        ret.put(StringCipher.decryptText(""), 21301);

        ret.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
        ret.put(StringCipher.decryptText(""), StringCipher.decryptText(""));
        ret.put(StringCipher.decryptText(""), StringCipher.decryptText(""));

        // The map is read-only, so no payload build can change the shared parameters. buildPayload
        // copies it before adding fields.
        return Collections.unmodifiableMap(ret);
    }

    /**
     * Sends a caller-built event under any name through sendEvent. It is never forwarded to
     * third-party statistics, even if the name matches one of the two names that uploadEvent
     * forwards.
     */
    public static void reportRaw(String eventName, JSONObject event) {
        getInstance().sendEvent(eventName, event);
    }

    //统计事件上报
    public void uploadEvent(String eventName, JSONObject event) {
        // Builds the payload and uploads it. A JSONException while building means nothing is sent
        // and nothing is logged.
        try {
            JSONObject payload = buildPayload(eventName, event);

            com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader.getInstance(SceneAdSdk.getApplication()).upload(eventName, payload);

            // Only the two decoded event names are also forwarded to ThirdPartyStatistics, and
            // they receive the same merged payload.
            if (eventName.equals(StringCipher.decryptText("")) || eventName.equals(StringCipher.decryptText(""))) {
                com.obraren.sceneadsdk.statistics.ThirdPartyStatistics.getInstance().execUpload(SceneAdSdk.getApplication(), eventName, payload);
            }
        } catch (JSONException ignore) {
        }
    }

    /**
     * Same as uploadEvent without the third-party forwarding. It is used by reportRaw and the base
     * and core reports.
     */
    public void sendEvent(String eventName, JSONObject event) {
        try {
            JSONObject payload = buildPayload(eventName, event);
            com.obraren.sceneadsdk.adcore.ad.controller.StatisticsUploader.getInstance(SceneAdSdk.getApplication()).upload(eventName, payload);
        } catch (JSONException ignore) {
        }
    }

}
