/*
 * Static helpers for AMap location fixes: a validity check that rejects null, the (0, 0) point and
 * out-of-range coordinates, the current wall-clock time in milliseconds, and the distance between
 * two fixes from Location.distanceBetween.
 */
package unnamed;

import android.location.Location;

import com.amap.api.location.AMapLocation;

/**
 * Checks and measures on location fixes.
 */
final class LocationUtils {

    static boolean isLocationValid(AMapLocation loc) {
        if (loc == null) {
            return false;
        }
        double lat = loc.getLatitude();
        double lon = loc.getLongitude();
        // For example, (0, 0) is rejected, (30, 200) fails the longitude range, and (30, 120)
        // passes.
        return !(lat == 0 && lon == 0) && Math.abs(lat) <= 90 && Math.abs(lon) <= 180;
    }

    static boolean isModelLocationValid(com.autonavi.aps.amapapi.model.a loc) {
        return isLocationValid(loc);
    }

    static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Distance in metres between two fixes. */
    static float distance(AMapLocation first, AMapLocation second) {
        float[] result = new float[1];
        // The result is written into result[0] in metres.
        Location.distanceBetween(first.getLatitude(), first.getLongitude(), second.getLatitude(), second.getLongitude(), result);
        return result[0];
    }
}
