/*
 * Checks small Android utilities under Robolectric: a named preferences store, per-channel color
 * blending, a timestamp correction that moves a far-off time onto a base day while keeping its
 * wall-clock time, a MediaPlayer that remembers an early completion, and an iterator that reads
 * its source late. Each test builds its own inputs; the daylight-saving test changes the default
 * time zone and restores it afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.quavafen.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void prefsStoreKeepsValuesInTheAppsResourcesContext() {
        Context context = RuntimeEnvironment.getApplication();
        // Confirms app resources load, so the store is running on the real application context.
        assertEquals("Template", context.getString(R.string.app_name));
        PrefsStore store = new PrefsStore(context, "prefs");
        store.putLong("t", 42L);
        store.putString("s", "v");
        // A second store with the same name sees the value, so data lives in shared storage, not
        // in the instance.
        assertEquals(42L, new PrefsStore(context, "prefs").getLong("t"));
        assertEquals("v", store.getString("s"));
        assertTrue(store.remove("s"));
        assertFalse(store.hasKey("s"));
        // A missing string reads as empty, not null.
        assertEquals("", store.getString("s"));
    }

    @Test
    public void colorIsInterpolatedPerChannel() {
        // Halfway from 0x00 to 0xFF is 127.5 per channel, and the expected 0x7F shows truncation,
        // not rounding; alpha is 0xFF at both ends.
        assertEquals(0xFF7F7F7F, ColorUtils.interpolateColor(0.5f, 0xFF000000, 0xFFFFFFFF));
        // A fraction of 1 gives the end color exactly, including its 0x80 alpha.
        assertEquals(0x80FF0000, ColorUtils.interpolateColor(1f, 0x00000000, 0x80FF0000));
    }

    @Test
    public void driftOfYearsIsAlignedToTheBaseDayKeepingTheTimeOfDay() {
        // getInstance keeps the current milliseconds, which set does not clear, so only calendar
        // fields are compared.
        Calendar base = Calendar.getInstance();
        base.set(2026, Calendar.MARCH, 10, 8, 0, 0);
        Calendar source = Calendar.getInstance();
        source.set(1990, Calendar.JANUARY, 1, 15, 30, 0);
        Calendar fixed = Calendar.getInstance();
        // The 1990 time lands on the base day, March 10 2026, and keeps 15:30.
        fixed.setTimeInMillis(DayAlignUtils.correctDrift(source.getTimeInMillis(), base.getTimeInMillis(), 1));
        assertEquals(2026, fixed.get(Calendar.YEAR));
        assertEquals(10, fixed.get(Calendar.DAY_OF_MONTH));
        assertEquals(15, fixed.get(Calendar.HOUR_OF_DAY));
        // The same 36-year gap with 40 instead of 1 as the last argument leaves the source
        // unchanged.
        assertEquals(source.getTimeInMillis(), DayAlignUtils.correctDrift(source.getTimeInMillis(), base.getTimeInMillis(), 40));
    }

    @Test
    public void driftCorrectionKeepsTheWallClockTimeAcrossDaylightSaving() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Needs a zone with daylight saving; the original zone is restored in finally so other
        // tests are unaffected.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            Calendar base = Calendar.getInstance();
            base.set(2026, Calendar.JULY, 10, 0, 30, 0);
            Calendar source = Calendar.getInstance();
            source.set(1990, Calendar.JANUARY, 1, 23, 30, 0);
            Calendar fixed = Calendar.getInstance();
            // 23:30 EST is 04:30 UTC, so moving by whole 24-hour days would give 00:30 EDT on the
            // 10th; the expected 23:30 on the 9th shows the wall-clock time is kept.
            fixed.setTimeInMillis(DayAlignUtils.correctDrift(source.getTimeInMillis(), base.getTimeInMillis(), 1));
            assertEquals(9, fixed.get(Calendar.DAY_OF_MONTH));
            assertEquals(23, fixed.get(Calendar.HOUR_OF_DAY));
            assertEquals(30, fixed.get(Calendar.MINUTE));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aPlaybackEndHeardBeforeAListenerIsKeptForTheFirstRealListener() {
        MediaPlayer player = new CachingMediaPlayer();
        // Completion fires before any listener is set.
        shadowOf(player).invokeCompletionListener();
        // A null listener must not use up the stored completion.
        player.setOnCompletionListener(null);
        List<MediaPlayer> completed = new ArrayList<>();
        // The first real listener is expected to hear the stored completion at once, receiving the
        // player.
        player.setOnCompletionListener(completed::add);
        assertEquals(Arrays.asList(player), completed);
    }

    @Test
    public void lazyIteratorReadsItsSourceOnFirstUse() {
        List<String> list = new java.util.ArrayList<>();
        // The list is filled only after the iterator exists, yet it still yields both items.
        Iterator<String> iterator = new LazyIterator<>(list);
        list.addAll(Arrays.asList("a", "b"));
        assertTrue(iterator.hasNext());
        assertEquals("a", iterator.next());
        assertEquals("b", iterator.next());
        assertFalse(iterator.hasNext());
    }
}
