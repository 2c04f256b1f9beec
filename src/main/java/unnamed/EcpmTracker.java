/*
 * Process-wide singleton that keeps a running ecpm sum and count per position type. handleLoader
 * adds to them, and getEcpm reports one loader's ecpm next to that type's running count and
 * average.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 统计各广告位类型已加载广告的 ecpm：累计次数与总额，查询时给出本次 ecpm 与该类型的平均值
 */
public final class EcpmTracker implements AdEcpmListener {

    private static final EcpmTracker INSTANCE = new EcpmTracker();

    /**
     * Per position type, index 0 holds the ecpm sum and index 1 the count.
     */
    private final Map<Integer, double[]> totals = new ConcurrentHashMap<>();

    public static EcpmTracker getInstance() {
        return INSTANCE;
    }

    public void getEcpm(int positionType, String sourceType, String positionId, double ecpm, EcpmResultCallback callback) {
        double[] total = totals.get(positionType);
        EcpmUnit unit = new EcpmUnit();
        unit.positionType = positionType;
        unit.sourceType = sourceType;
        unit.positionId = positionId;
        unit.ecpm = ecpm;
        // A type that has no totals yet reports count 0 and average 0, not NaN.
        unit.count = total == null ? 0 : (int) total[1];
        // For totals [4.5, 3], the count is 3 and the average is 1.5.
        unit.averageEcpm = total == null || total[1] == 0 ? 0 : total[0] / total[1];
        callback.onResult(unit);
    }

    @Override
    public void handleLoader(AdLoader adLoader, EcpmCallback callback) {
        // Loaders that do not support ecpm calculation are skipped, so they never affect the
        // average.
        if (adLoader == null || !adLoader.isSupportCalculateECPM()) {
            return;
        }
        // computeIfAbsent creates exactly one array per type, even when two threads race. The
        // array itself is the lock for its two cells, so the sum and count are updated together.
        double[] total = totals.computeIfAbsent(adLoader.getPositionType(), k -> new double[2]);
        synchronized (total) {
            total[0] += adLoader.getEcpm();
            total[1]++;
        }
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void initialize(EcpmCallback callback) {
    }

    public interface EcpmResultCallback {
        void onResult(EcpmUnit unit);
    }

    public static class EcpmUnit {
        public int positionType;
        public String sourceType;
        public String positionId;
        public double ecpm;
        public int count;
        public double averageEcpm;

        /**
         * Serialised by fastjson from the public fields; this string is what the per-type
         * listeners pass on.
         */
        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }
}
