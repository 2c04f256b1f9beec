/*
 * Reads and writes ad configuration and daily show counters as fastjson strings in key-value
 * stores from MmkvUtils.getMmkv, under the cipher-decrypted store IDs and keys declared below.
 * Position configs live in their own store with one entry per position ID. Global, ad, source-ID,
 * high-eCPM and show-count entries share the store named by configStoreId, and the string map has
 * a store of its own. Every loader catches any exception, reports the raw stored text through
 * AdStatReporter, and returns null, a fresh default or an empty map. Savers write the serialised
 * bean (for source IDs, the decrypted response) and silently drop any exception.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.ErrorReportBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {

    /**
     * Store ID of the per-position config store; inside it savePositionConfig and
     * getPositionConfig use the position ID itself as the key.
     */
    private static final String positionStoreId = StringCipher.decryptText(
        ""
    );
    /**
     * Store ID shared by most entries here; getGlobalConfig and saveGlobalConfig also use this
     * same value as the key of the global config inside that store.
     */
    private static final String configStoreId = StringCipher.decryptText(
        ""
    );

    private static final String adConfigKey = StringCipher.decryptText("");

    // 用来记录配置缓存字符串的KEY
    private static final String stringMapKey = StringCipher.decryptText("");

    /**
     * Key of the decrypted source-ID text written by saveAdSourceIds and parsed as a JSON array by
     * getAdSourceIdConfigs.
     */
    private static final String sourceIdsKey = StringCipher.decryptText("");

    // 广告位单独高ecpm配置的KEY
    private static final String highEcpmConfigKey = StringCipher.decryptText(
        ""
    );

    // 广告位当日展示次数
    private static final String positionShowCountKey = StringCipher.decryptText("");

    // 每天类型展示次数
    private static final String typeShowCountKey = StringCipher.decryptText("");

    // 广告平台当日展示次数
    private static final String sourceShowCountKey = StringCipher.decryptText("");

    /**
     * 获取广告位的当日展示次数数据
     */
    @NonNull
    public static PositionShowCount loadPositionShowCount() {
        // The result is declared @NonNull: a missing, empty or unparsable entry leaves this null
        // so that the fallback below builds a fresh counter.
        PositionShowCount positionShowCount = null;
        String jsonStr = null;
        try {
            jsonStr = com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId).
                decodeString(positionShowCountKey);
            // Only non-empty text is parsed here; the other count loaders parse unconditionally
            // and rely on the null fallback instead.
            if (!TextUtils.isEmpty(jsonStr)) {
                positionShowCount = JSON.parseObject(jsonStr, PositionShowCount.class);
            }
        } catch (Exception e) {
            // A parse failure is reported with the raw stored text, and the method then continues
            // to the default rather than failing.
            ErrorReportBean beanJson = new ErrorReportBean();

            beanJson.content = jsonStr;
            beanJson.message = StringCipher.decryptText("");

            AdStatReporter.reportStatisticsBean(beanJson);
        }

        if (positionShowCount == null) {
            positionShowCount = new PositionShowCount();
            // A counter rebuilt here starts at the current time with no counts, so after a parse
            // failure the previously stored counts are not carried over.
            positionShowCount.creationTime = System.currentTimeMillis();
            positionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        // Stored JSON may lack the map field, so it is filled even on a successfully parsed bean
        // and callers can write into it without null checks.
        if (positionShowCount.adPositionCurrentShowCountMap == null) {
            positionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        return positionShowCount;
    }

    /**
     * 根据广告位ID，获取当前投放的广告位配置
     */
    public static PositionConfigBean getPositionConfig(String adPositionId) {
        PositionConfigBean resultBean = null;
        String jsonStr = null;
        try {
            jsonStr = com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(positionStoreId).
                decodeString(adPositionId, null);
            // Nothing stored for this position: return null without sending an error report.
            if (jsonStr == null) {
                return null;
            }

            resultBean = JSON.parseObject(jsonStr, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorReportBean beanJson = new ErrorReportBean();

            beanJson.adPositionId = adPositionId;
            beanJson.content = jsonStr;
            beanJson.message = StringCipher.decryptText("");

            AdStatReporter.reportStatisticsBean(beanJson);
        }

        // Only beans read back from storage are flagged through setCache(true); a parse failure
        // returns null instead.
        if (resultBean != null) {
            resultBean.setCache(true);
        }

        return resultBean;
    }


    /**
     * 回去各平台广告，当日展示记录数
     */
    public static SourceShowCount loadSourceShowCount() {
        SourceShowCount sourceShowCount = null;
        String jsonStr = null;
        try {
            jsonStr = com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId).
                decodeString(sourceShowCountKey);
            // No emptiness check here: a null parse result or an exception both end in the default
            // built below.
            sourceShowCount = JSON.parseObject(jsonStr, SourceShowCount.class);
        } catch (Exception e) {
            ErrorReportBean beanJson = new ErrorReportBean();

            beanJson.content = jsonStr;
            beanJson.message = StringCipher.decryptText("");

            AdStatReporter.reportStatisticsBean(beanJson);
        }

        if (sourceShowCount == null) {
            sourceShowCount = new SourceShowCount();
            sourceShowCount.creationTime = System.currentTimeMillis();
            sourceShowCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();

        }

        // Filled separately because a parsed bean may come from JSON without this field.
        if (sourceShowCount.todaySourcesShowCountMap == null) {
            sourceShowCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        return sourceShowCount;
    }


    /**
     * 获取每天各类型广告展示次数
     */
    public static TypeShowCount loadTypeShowCount() {
        TypeShowCount typeShowCount = null;
        String jsonStr = null;
        try {
            jsonStr = com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId).
                decodeString(typeShowCountKey);
            typeShowCount = JSON.parseObject(jsonStr, TypeShowCount.class);
        } catch (Exception e) {
            ErrorReportBean beanJson = new ErrorReportBean();

            beanJson.content = jsonStr;
            beanJson.message = StringCipher.decryptText("");

            AdStatReporter.reportStatisticsBean(beanJson);
        }

        if (typeShowCount == null) {
            typeShowCount = new TypeShowCount();
            typeShowCount.creationTime = System.currentTimeMillis();
            typeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCount.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            typeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();

        }

        // Each of the three maps is checked on its own because stored JSON may carry only some of
        // them; for example, JSON holding only totalTypeShowCountMap keeps those totals and gains
        // two empty daily maps.
        if (typeShowCount.todayTypeShowCountMap == null) {
            typeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (typeShowCount.totalTypeShowCountMap == null) {
            typeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (typeShowCount.todayTypeShowCountMapExcludeBingomobi == null) {
            typeShowCount.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }

        return typeShowCount;
    }

    /**
     * 获取各平台的广告源ID配置
     *
     * @return Map<String, AdSourceIDConfig> 平台名为键（大写），AdSourceIDConfig为值
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        // Returns an empty map, never null, when nothing is stored or parsing fails.
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        String content = null;
        try {
            content = com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId).
                decodeString(sourceIdsKey);
            List<AdSourceIDConfig> ids = JSON.parseArray(content, AdSourceIDConfig.class);
            if (ids != null) {
                for (AdSourceIDConfig adSourceIDConfig : ids) {
                    String source = adSourceIDConfig.platform;
                    if (source != null) {
                        // Keys are upper-cased, so platforms "abc" and "ABC" share the key "ABC"
                        // and the later list entry wins; entries without a platform are dropped.
                        map.put(source.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception e) {
            // A failure part-way through the list still returns the entries added before it,
            // together with the report.
            ErrorReportBean beanJson = new ErrorReportBean();

            beanJson.content = content;
            beanJson.message = StringCipher.decryptText("");

            AdStatReporter.reportStatisticsBean(beanJson);
        }
        return map;
    }

    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        HighEcpmPositionConfigBean resultBean = null;
        String jsonStr = null;
        try {
            jsonStr = com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId).
                decodeString(highEcpmConfigKey, null);
            // Returns null when nothing is stored or parsing fails; unlike the show-count loaders
            // there is no default bean.
            resultBean = JSON.parseObject(jsonStr, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorReportBean beanJson = new ErrorReportBean();

            beanJson.content = jsonStr;
            beanJson.message = StringCipher.decryptText("");

            AdStatReporter.reportStatisticsBean(beanJson);
        }

        return resultBean;
    }


    /**
     * 获取全局配置数据
     */
    public static GlobalConfigBean getGlobalConfig() {
        GlobalConfigBean resultBean = null;
        String jsonStr = null;
        try {
            // The store ID doubles as the key of the global config entry, matching
            // saveGlobalConfig.
            jsonStr = com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId)
                .decodeString(configStoreId, null);
            resultBean = JSON.parseObject(jsonStr, GlobalConfigBean.class);
        } catch (Exception e) {
            ErrorReportBean beanJson = new ErrorReportBean();

            beanJson.content = jsonStr;
            beanJson.message = StringCipher.decryptText("");

            AdStatReporter.reportStatisticsBean(beanJson);
        }

        return resultBean;
    }

    /**
     * Returns null when nothing is stored or parsing fails; because saveAdConfig ignores null
     * beans, a stored config is only replaced by another non-null one.
     */
    public static AdConfigBean getAdConfig() {
        AdConfigBean adConfig = null;
        String jsonStr = null;
        try {
            jsonStr = com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId)
                .decodeString(adConfigKey, null);
            adConfig = JSON.parseObject(jsonStr, AdConfigBean.class);
        } catch (Exception e) {
            ErrorReportBean beanJson = new ErrorReportBean();

            beanJson.content = jsonStr;
            beanJson.message = StringCipher.decryptText("");

            AdStatReporter.reportStatisticsBean(beanJson);
        }
        return adConfig;

    }


    /**
     * Returns null rather than an empty map when nothing is stored or parsing fails.
     */
    public static Map<String, String> loadStringMap() {
        Map<String, String> hashMap = null;
        String jsonStr = null;
        try {
            jsonStr = com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(stringMapKey).
                decodeString(stringMapKey, null);
            // The anonymous TypeReference keeps the HashMap<String, String> generic type at
            // runtime, so fastjson builds a map of string values.
            hashMap = JSON.parseObject(jsonStr, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorReportBean beanJson = new ErrorReportBean();

            beanJson.content = jsonStr;
            beanJson.message = StringCipher.decryptText("");

            AdStatReporter.reportStatisticsBean(beanJson);
        }

        return hashMap;
    }


    /**
     * 缓存广告位配置
     */
    public static void savePositionConfig(String positionId, PositionConfigBean model) {
        try {
            // One entry per position ID in the position store; serialisation or write errors are
            // ignored.
            com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(positionStoreId).
                encode(positionId, JSON.toJSONString(model));
        } catch (Exception ignore) {
        }
    }

    /**
     * 保存广告位单独配置的高ecpm配置
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean model) {
        try {
            com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId).
                encode(highEcpmConfigKey, JSON.toJSONString(model));
        } catch (Exception e) {
        }
    }


    /**
     * 全局配置数据
     */
    public static void saveGlobalConfig(GlobalConfigBean bean) {
        // A null bean or one with no configs is not written, so the previously stored global
        // config stays in place.
        if (bean == null || bean.configs == null || bean.configs.isEmpty()) {
            return;
        }
        try {
            com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId).
                encode(configStoreId, JSON.toJSONString(bean));
        } catch (Exception e) {
        }
    }


    public static void saveAdConfig(AdConfigBean adConfig) {
        // A null config is not written, keeping whatever was stored before.
        if (adConfig == null) {
            return;
        }
        try {
            com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId).
                encode(adConfigKey, JSON.toJSONString(adConfig));
        } catch (Exception e) {
        }
    }

    /**
     * Unlike saveAdConfig and saveGlobalConfig, a null map is not skipped; it goes to
     * serialisation as is.
     */
    public static void saveStringMap(Map<String, String> map) {
        try {
            com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(stringMapKey).
                encode(stringMapKey, JSON.toJSONString(map));
        } catch (Exception e) {
        }
    }


    /**
     * 缓存广告位次数
     */
    public static void savePositionShowCount(PositionShowCount bean) {
        // The lambda captures the bean itself, not a copy, so the JSON written reflects its fields
        // when the task runs, which may include changes made after this call returned.
        ThreadUtils.runInBackground(() -> {
            try {
                com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId)
                    .encode(positionShowCountKey, JSON.toJSONString(bean));
            } catch (Exception ignore) {
            }
        });
    }

    /**
     * 保存各平台展示次数
     */
    public static void saveSourceShowCount(SourceShowCount bean) {
        // Same deferred write as savePositionShowCount, with the same capture of the live bean.
        ThreadUtils.runInBackground(() -> {
            try {
                com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId)
                    .encode(sourceShowCountKey, JSON.toJSONString(bean));
            } catch (Exception ignore) {
            }
        });
    }

    /**
     * 保存广告类型展示次数
     */
    public static void saveTypeShowCount(TypeShowCount bean) {
        // Same deferred write as savePositionShowCount, with the same capture of the live bean.
        ThreadUtils.runInBackground(() -> {
            try {
                com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId)
                    .encode(typeShowCountKey, JSON.toJSONString(bean));
            } catch (Exception ignore) {
            }
        });
    }


    public static void saveAdSourceIds(String result) {
        // A null or empty response is skipped so that the stored source IDs are not cleared.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            // The response is decrypted before storing, so getAdSourceIdConfigs parses the
            // decrypted text; if decryption throws, nothing is written.
            com.obraren.sceneadsdk.adcore.utils.common.MmkvUtils.getMmkv(configStoreId)
                .encode(sourceIdsKey, ConfigDecryptor.decrypt(result));

        } catch (Exception ignore) {
        }

    }

    /**
     * 每一日各平台展示次数
     */
    public static class SourceShowCount {

        /**
         * Explicit JSON names tie the stored keys to these strings, so renaming a Java field does
         * not strand counts that are already stored.
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }

    /**
     * 每天类型展示次数
     */
    public static class TypeShowCount {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    /**
     * 每天广告位展示次数
     */
    public static class PositionShowCount {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }
}
