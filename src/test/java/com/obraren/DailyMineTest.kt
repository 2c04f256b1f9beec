/*
 * Robolectric test of DailyMineViewModel.loadAd: a first load must put views into its container,
 * and a second load into another container must empty the first and fill the second.
 */
package com.obraren

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.obraren.viewmodel.DailyMineViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyMineTest {
    @Test
    fun aSecondAdLoadDestroysTheFirstWorker() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = DailyMineViewModel()
        val first = FrameLayout(activity)
        model.loadAd(activity, first)
        // Runs the load's queued main-thread work, so the child count is checked only after it has
        // finished.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.childCount > 0)

        val second = FrameLayout(activity)
        model.loadAd(activity, second)
        shadowOf(Looper.getMainLooper()).idle()
        // An empty first container shows that the earlier load's views were removed when the new
        // load began.
        assertEquals(0, first.childCount)
        assertTrue(second.childCount > 0)
    }
}
