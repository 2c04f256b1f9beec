/*
 * Tests map-side helpers: AdCacheKey as the cell record read by CellDataAdapter, AnimatedValue
 * driven by its curve, LocationFilter's rejection of jumps, MapSearchWrapper's forwarding to its
 * delegate and TraceLine's camera fit. AnimatedValue is advanced with the Robolectric shadow clock
 * instead of sleeping.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.core.PoiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AmapTest {

    @Test
    public void cellRecordGivesItsKeyAndEqualityToTheCellAdapter() {
        AdCacheKey gsm = new AdCacheKey(1, true);
        gsm.firstId = 460;
        gsm.secondId = 1;
        gsm.fallbackValue = 4096;
        gsm.thirdId = 12345;
        CellDataAdapter adapter = new CellDataAdapter(RuntimeEnvironment.getApplication(), "", null);
        // The key joins fields with #. This one contains firstId 460, secondId 1 and fallbackValue
        // 4096 but not thirdId 12345.
        assertEquals("1#1#460#1#0#4096", adapter.getDataKey(gsm));
        // The adapter must report -113 as this record's error code, and the time set through the
        // adapter must read back unchanged.
        assertEquals(-113, adapter.getErrorCode(gsm));
        adapter.setTime(gsm, 99L);
        assertEquals(99L, adapter.getTime(gsm));

        AdCacheKey same = gsm.copy();
        assertEquals(gsm, same);
        assertEquals(gsm.hashCode(), same.hashCode());
        // Changing thirdId breaks equality, so thirdId takes part in equals even though the key
        // leaves it out.
        same.thirdId = 12346;
        assertNotEquals(gsm, same);
        AdCacheKey cdma = new AdCacheKey(2, true);
        cdma.priceLevel = 13824;
        cdma.bidLevel = 1;
        cdma.rank = 7;
        // For type 2 the key carries priceLevel 13824, bidLevel 1 and rank 7 after the leading 1
        // and the type.
        assertEquals("1#2#13824#1#7", cdma.buildCacheKey());
        assertNotEquals(gsm, cdma);
        // A record of type 9 builds an empty key.
        assertEquals("", new AdCacheKey(9, true).buildCacheKey());

        AdCacheKey nr = new AdCacheKey(5, true);
        nr.thirdId = 4100;
        nr.longValue = 5000000001L;
        AdCacheKey nrAgain = nr.copy();
        // For type 5, changing secondId and fallbackValue on a copy keeps it equal with the same
        // hash code.
        nrAgain.secondId = 2;
        nrAgain.fallbackValue = 7;
        assertEquals(nr, nrAgain);
        assertEquals(nr.hashCode(), nrAgain.hashCode());
    }

    @Test
    public void animatedValueFollowsItsCurveOverTime() {
        AnimatedValue value = new AnimatedValue(1000);
        // Over the 1000 ms duration, the curve moves one value from 0 to 10 and the other from 100
        // to 200, so halfway through they must read 5 and 150.
        value.setEasing(new AnimationCurveState(0, 100, 10, 200));
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        value.onUpdate(null);
        assertEquals(5, value.getCurrentValue(0), 1e-6);
        assertEquals(150, value.getCurrentValue(1), 1e-6);
        assertFalse(value.finished);
        // After 1100 ms in total, past the duration, the first value must read its end value 10
        // and finished must be true.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        value.onUpdate(null);
        assertEquals(10, value.getCurrentValue(0), 1e-6);
        assertTrue(value.finished);

        NanHolder holder = new NanHolder();
        // Applying fraction 0.5 to an alpha running from 0.2 to 1 gives 0.2 + 0.5 × 0.8 = 0.6 in
        // the holder's valueD.
        new AlphaAnimation2(0.2f, 1f).animation.applyFraction(0.5f, holder);
        assertEquals(0.6, holder.valueD, 1e-6);
    }

    private static AMapLocation fix(double lat, double lon, long time) {
        AMapLocation loc = new AMapLocation("gps");
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        loc.setTime(time);
        return loc;
    }

    @Test
    public void locationFilterDropsAJumpButKeepsAStep() {
        LocationFilter filter = new LocationFilter();
        long now = System.currentTimeMillis();
        AMapLocation start = fix(39.9, 116.4, now);
        // The first location seeds the filter; fed again, the same location must come back
        // unchanged.
        filter.filterAmapLocation(start);
        assertSame(start, filter.filterAmapLocation(start));
        // one degree north in a second, same altitude and longitude
        assertSame(start, filter.filterAmapLocation(fix(40.9, 116.4, now + 1000)));
        // A step of 0.0001 degree north, roughly 11 m, two seconds after the start must be
        // accepted and returned as the new location.
        AMapLocation step = fix(39.9001, 116.4, now + 2000);
        assertSame(step, filter.filterAmapLocation(step));
    }

    @Test
    public void searchWrapperHandsEachQueryToItsDelegateAndReturnsItsUrl() throws Exception {
        MapSearchWrapper wrapper = new MapSearchWrapper(RuntimeEnvironment.getApplication());
        List<Object> received = new ArrayList<>();
        // A dynamic proxy implements the delegate. It records each call's first argument and
        // answers String methods with the method's own name, so each returned URL shows which
        // delegate method ran.
        ShareSearchApi delegate = (ShareSearchApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ShareSearchApi.class}, (proxy, method, args) -> {
                    received.add(args[0]);
                    return method.getReturnType() == String.class ? method.getName() : null;
                });
        // The delegate field is private, so the proxy is put in place by reflection after
        // construction.
        Field field = MapSearchWrapper.class.getDeclaredField("delegate");
        field.setAccessible(true);
        field.set(wrapper, delegate);

        MapSearchWrapper.RoutePointPair pair = new MapSearchWrapper.RoutePointPair(null, null);
        MapSearchWrapper.DriveRouteQuery drive = new MapSearchWrapper.DriveRouteQuery(pair, MapSearchWrapper.DRIVE_MODE_2);
        MapSearchWrapper.BusRouteQuery bus = new MapSearchWrapper.BusRouteQuery(pair, MapSearchWrapper.BUS_NO_WALK);
        assertEquals("getDriveRouteShareUrl", wrapper.searchDriveRoute(drive));
        assertEquals("getBusRouteShareUrl", wrapper.searchBusRouteByRoute(bus));
        MapSearchWrapper.WalkRouteQuery walk = new MapSearchWrapper.WalkRouteQuery(pair, 0);
        assertEquals("getWalkRouteShareUrl", wrapper.searchWalkRoute(walk));
        // The async bus search must pass the same query object on, so bus appears twice in the
        // received list.
        wrapper.searchBusRouteByRouteAsync(bus);
        assertEquals(Arrays.asList(drive, bus, walk, bus), received);
        assertEquals("getLatLonShareUrl", wrapper.getShareUrl(new LatLonSharePoint()));
        assertEquals("getPoiShareUrl", wrapper.getPoiShareUrl(new PoiItem()));
    }

    @Test
    public void traceLineKeepsItsPointsAndZoomsToTheirBounds() {
        List<CameraUpdate> moves = new ArrayList<>();
        // The override records each camera update passed to l0, and zoomToRoute must send exactly
        // one.
        AMap map = new AMap() {
            @Override
            public void l0(CameraUpdate update) {
                moves.add(update);
            }
        };
        TraceLine line = new TraceLine(map);
        line.addPoints(Arrays.asList(new LatLng(30.0, 120.5), new LatLng(30.2, 120.1)));
        // Points from both calls must be kept, so the bounds span all three. South-west 29.8,
        // 120.1 comes from the third and second points, and north-east 30.2, 120.5 from the second
        // and first.
        line.addPoints(Arrays.asList(new LatLng(29.8, 120.3)));
        line.zoomToRoute();
        assertEquals(1, moves.size());
        CameraUpdate move = moves.get(0);
        assertEquals(29.8, move.bounds.southwest.latitude, 0);
        assertEquals(120.1, move.bounds.southwest.longitude, 0);
        assertEquals(30.2, move.bounds.northeast.latitude, 0);
        assertEquals(120.5, move.bounds.northeast.longitude, 0);
        // The update must carry a padding of 20 around the bounds.
        assertEquals(20, move.padding);
    }
}
