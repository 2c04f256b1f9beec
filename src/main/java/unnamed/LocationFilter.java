/*
 * Decides, for each new location fix, whether to accept it or keep returning the previous fix,
 * using state kept between calls in plain fields with no locking. filterAmapLocation works on
 * AMapLocation objects with its own reference fix and timer, and rejects jumps too far for the
 * reported speeds and accuracies. filterCellLocation works on the model a type and weighs the
 * provider, the Q0() and x() values, accuracy, distance, time since the last accepted switch and a
 * pending timer. Each filter returns either its argument or its stored fix and keeps whichever it
 * returns as the new reference, except where noted.
 */
package unnamed;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果过滤
 */
public final class LocationFilter {
    com.autonavi.aps.amapapi.model.a lastLocation = null;
    // 最后一次基站切换的时间
    long lastSwitchTime = 0;

    // 最后一次被悬挂时的时间
    long lastPendingTime = 0;
    private boolean enabled = true;
    /**
     * Holds the L() value of the last fix that got past the provider, Q0() and x() checks in
     * filterCellLocation. adjustLocType writes it back through w0.
     */
    int lastLocType = 0;
    /**
     * Time of the previous filterCellLocation call; a gap above 30000 ms makes the next call
     * accept its fix with no comparison.
     */
    long lastCallTime = 0;
    AMapLocation lastAmapLocation = null;
    /**
     * Time of the previous filterAmapLocation call with a valid fix; a gap above 5000 ms skips
     * filtering for that call.
     */
    long lastCheckTime = 0;

    /**
     * 修正定位类型：有效时间内将类型5、6改为4，否则恢复为最近一次的定位类型。
     */
    private com.autonavi.aps.amapapi.model.a adjustLocType(com.autonavi.aps.amapapi.model.a loc) {
        if (LocationUtils.isModelLocationValid(loc)) {
            // A disabled filter takes the same branch as a stale fix, so after setEnabled(false)
            // every held fix returned through here gets lastLocType written back. The object is
            // changed in place and returned.
            if (!enabled || !LocationTimeUtils.isRecent(loc.getTime())) {
                loc.w0(lastLocType);
            } else if (loc.L() == 5 || loc.L() == 6) {
                loc.w0(4);
            }
        }
        return loc;
    }

    public final AMapLocation filterAmapLocation(AMapLocation loc) {
        if (!LocationUtils.isLocationValid(loc)) {
            return loc;
        }
        long timeInterval =  LocationUtils.currentTime() - lastCheckTime;
        // lastCheckTime is refreshed before the 5000 ms test. The early return below leaves
        // lastAmapLocation unchanged, so the old reference is still compared after the pause.
        lastCheckTime = LocationUtils.currentTime();
        if (timeInterval > 5000) {
            return loc;
        }

        if (lastAmapLocation == null) {
            lastAmapLocation = loc;
            return lastAmapLocation;
        }

        // Only a reference whose L() is 1 or whose provider is gps is checked for jumps; any other
        // reference is simply replaced by the new fix.
        if (1 == lastAmapLocation.L()
                || "gps".equalsIgnoreCase(lastAmapLocation.getProvider())) {
            if (lastAmapLocation.getLatitude() == loc.getLatitude()
                    && lastAmapLocation.getLongitude() == loc.getLongitude()) {
                lastAmapLocation = loc;
                return lastAmapLocation;
            }

            long timeDiff = Math.abs(loc.getTime() - lastAmapLocation.getTime());
            if (30000 < timeDiff) { // 30 s
                lastAmapLocation = loc;
                return lastAmapLocation;
            }

            // The allowance is mean speed times elapsed seconds. For speeds 10 and 20 and a
            // timeDiff of 4000 it is 30*4000/2000 = 60, and with accuracies 20 and 30 the limit
            // becomes 60 + 100 + 3000 = 3160. A farther fix is rejected and the reference is kept.
            float speed = loc.getSpeed() + lastAmapLocation.getSpeed();
            float distance = speed * timeDiff / 2000;
            if (LocationUtils.distance(loc, lastAmapLocation) > distance + (lastAmapLocation.getAccuracy()
                    + loc.getAccuracy()) * 2 + 3000) {
                return lastAmapLocation;
            }
        }
        lastAmapLocation = loc;
        return lastAmapLocation;
    }

    public final com.autonavi.aps.amapapi.model.a filterCellLocation(com.autonavi.aps.amapapi.model.a clocation) {
        // This early acceptance leaves lastSwitchTime unchanged.
        if (LocationUtils.currentTime() - lastCallTime > 30000) {
            lastLocation = clocation;
            lastCallTime = LocationUtils.currentTime();
            return lastLocation;
        }
        lastCallTime = LocationUtils.currentTime();

        if (!LocationUtils.isModelLocationValid(lastLocation) || !LocationUtils.isModelLocationValid(clocation)) {
            lastSwitchTime = LocationUtils.currentTime();
            lastLocation = clocation;
            return lastLocation;
        }

        // 时间相同并且精度较高的，直接返回新的点
        if (clocation.getTime() == lastLocation.getTime() && clocation.getAccuracy() < 300) {
            // The new point is returned but not stored, so lastLocation stays the earlier fix with
            // the same time.
            return clocation;
        }

        // GPS直接返回
        if (clocation.getProvider().equals("gps")) {
            lastSwitchTime = LocationUtils.currentTime();
            lastLocation = clocation;
            return clocation;
        }

        // A change in Q0() counts as a switch: the new fix is accepted and the switch time is
        // reset.
        if (clocation.Q0() != lastLocation.Q0()) {
            lastSwitchTime = LocationUtils.currentTime();
            lastLocation = clocation;
            return clocation;
        }

        // A different, non-empty x() value also counts as a switch. Otherwise L() of the new fix
        // is saved in lastLocType for later use by adjustLocType.
        if (!clocation.x().equals(lastLocation.x())
                && !TextUtils.isEmpty(clocation.x())) {
            lastSwitchTime = LocationUtils.currentTime();
            lastLocation = clocation;
            return lastLocation;
        } else {
            lastLocType = clocation.L();
        }

        // 前后两个定位偏差
        float distanceBetween = LocationUtils.distance(clocation,
                lastLocation);
        float accuracyThis = lastLocation.getAccuracy();
        float accuracyNext = clocation.getAccuracy();
        float deltaAccuracy = accuracyNext - accuracyThis;
        long now = LocationUtils.currentTime();
        long timeSwitchAfter = now - lastSwitchTime;

        // 判断上个点是否是高精度、新的点是否是低精度
        boolean lastMore100Next300 = (accuracyThis <= 100 && accuracyNext > 299);
        // 判断上个点与新的点是否低精度
        boolean lastMore300Next300 = (accuracyThis > 299 && accuracyNext > 299);

        // A previous fix with accuracy above 100 and at most 299 sets neither flag, so a poor new
        // fix after it goes on to the distance checks. When a flag is set, the new fix is held
        // back until pending lasts over 30000 ms: with pending started at 0, a fix at 20000
        // returns the old point and one at 31000 is accepted.
        if (lastMore100Next300 || lastMore300Next300) {
            // 悬挂不超过30秒时，返回上次的基站定位结果
            if (lastPendingTime == 0) {
                lastPendingTime = now;
            } else {
                if (now - lastPendingTime > 30000) {
                    lastSwitchTime = now;
                    lastLocation = clocation;
                    lastPendingTime = 0;
                    return clocation;
                }
            }
            lastLocation = adjustLocType(lastLocation);
            return lastLocation;
        } else if (accuracyNext < 100 && accuracyThis > 299) {
            // 上个点低精度、新的点高精度，直接返回新的点
            lastSwitchTime = now;
            lastLocation = clocation;
            lastPendingTime = 0;
            return clocation;
        } else if (accuracyNext <= 299) {
            lastPendingTime = 0;
        }

        // A small move with a new accuracy that is not at least 300 better keeps the old point. A
        // new accuracy 300 or more better must also be at least half the old one: 800 to 400 is
        // accepted, while 1000 to 600 (ratio 1.67) keeps the old point.
        if (distanceBetween < 10 && distanceBetween > 0.1 && accuracyNext > 5) {
            if (deltaAccuracy >= -300) {
                lastLocation = adjustLocType(lastLocation);
                return lastLocation;
            } else {
                float frac = accuracyThis / accuracyNext;
                if (frac >= 2) {
                    lastSwitchTime = now;
                    lastLocation = clocation;
                    return clocation;
                }
            }
            lastLocation = adjustLocType(lastLocation);
            return lastLocation;
        } else {
            // A new accuracy worse by 300 or more is accepted only once 30000 ms have passed since
            // the last switch. Any other case accepts the new fix.
            if (deltaAccuracy >= 300) {
                if (timeSwitchAfter >= 30000) {
                    lastSwitchTime = LocationUtils.currentTime();
                    lastLocation = clocation;
                    return clocation;
                }
                lastLocation = adjustLocType(lastLocation);
                return lastLocation;
            } else {
                lastSwitchTime = LocationUtils.currentTime();
                lastLocation = clocation;
                return lastLocation;
            }
        }
    }

    /**
     * 重置上次定位的参数
     */
    public final void reset() {
        // 上次的定位结果
        lastLocation = null;
        // 最后一次基站切换的时间
        lastSwitchTime = 0;
        // 最后一次被悬挂时的时间
        lastPendingTime = 0;
        // lastLocType, lastCallTime and enabled keep their values across reset.
        lastAmapLocation = null;
        lastCheckTime = 0;
    }

    /**
     * 开启/关闭定位类型修正
     */
    public final void setEnabled(boolean enableLocFilter) {
        // Read only by adjustLocType; neither filter's accept-or-reject decisions depend on it.
        enabled = enableLocFilter;
    }
}
