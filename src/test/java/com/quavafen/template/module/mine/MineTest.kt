/*
 * Drives the settings page (MineActivity), the routed DailyMineFragment and AboutUsActivity under
 * Robolectric. The SDK's page launchers are replaced by SdkPageShadows, so each tap that would
 * open an SDK page is recorded in SdkPageShadows.opened instead. Each test builds a fresh page and
 * drains the main looper with idle() so posted work and list binding finish. It then taps rows
 * through click(), which finds the bound view holder by adapter position. The shadow state is
 * static and shared, so reset() clears it before every test, and the audit-mode cache entry
 * written in one test is set back to an empty object at its end.
 */
package com.quavafen.template.module.mine

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.fragment.DailyMineFragment
import com.quavafen.template.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.CacheManager
import unnamed.DeviceIdHelper
import unnamed.LogSwitchHelper
import unnamed.RoutePaths

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SdkPageShadows.Entrance::class, SdkPageShadows.Sdk::class])
class MineTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Both the recorded page list and the deregistration flag would otherwise carry over from the
     * previous test, since they live in static fields.
     */
    @Before
    fun reset() {
        SdkPageShadows.opened.clear()
        SdkPageShadows.deregistrationPending = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(rows: RecyclerView, position: Int) {
        // The !! fails the test if the row at that position has not been bound yet, which is why
        // callers idle the looper before the first tap; idling after the click lets any posted
        // reaction run before the assertions.
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun eachRowOfTheSettingsPageDoesItsJob() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        idle()
        val rows = page.findViewById<RecyclerView>(R.id.recycler_view)
        (0..4).forEach { click(rows, it) }
        // Tapping rows 0 to 4 in order must reach four shadowed SDK pages in exactly this order,
        // and the remaining row must start AboutUsActivity, checked on the next line.
        assertEquals(listOf("agreement", "policy", "logout", "feedback"), SdkPageShadows.opened)
        assertEquals(AboutUsActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        // With the flag set, the shadowed checkAppUnusableOffline returns true, so tapping row 3
        // again must show the pending-deregistration toast and open no page, leaving the recorded
        // list at four entries.
        SdkPageShadows.deregistrationPending = true
        click(rows, 3)
        assertEquals("您已申请注销账号，请等待平台处理", ShadowToast.getTextOfLatestToast())
        assertEquals(4, SdkPageShadows.opened.size)
    }

    @Test
    fun theDailyPageIsReachedByItsRouteAndOpensAboutThroughTheNavigator() {
        // The fragment is obtained through its router path rather than constructed, so the cast
        // also checks that the path resolves to DailyMineFragment.
        val page = ARouter.getInstance().build(RoutePaths.MIME_FRAGMENT_PATH).navigation() as DailyMineFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its binding and list exist before the
        // looper is idled and the rows are tapped.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        click(page.binding.rvFunction, 2)
        // The started activity is read from the application's shadow, not from the host activity's
        // shadow.
        assertEquals(AboutUsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        click(page.binding.rvFunction, 0)
        assertEquals(listOf("agreement"), SdkPageShadows.opened)
    }

    @Test
    fun theBannerAndBackShowOnlyWhileAdsAreOn() {
        var page = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        idle()
        // With no audit flag cached, a banner with a title view fills the ad container and the
        // back button is visible.
        assertEquals("Ad 22", page.findViewById<View>(R.id.fl_ad_container).findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(page.findViewById<View>(R.id.iv_back).isShown)

        // The activity is rebuilt after storing auditMode true, and the new page must leave the ad
        // container empty and hide the back button.
        CacheManager.getInstance(page).put("{\"auditMode\":true}")
        page = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        idle()
        assertEquals(0, page.findViewById<android.view.ViewGroup>(R.id.fl_ad_container).childCount)
        assertFalse(page.findViewById<View>(R.id.iv_back).isShown)
        // Puts an empty object back so later tests see ads enabled again.
        CacheManager.getInstance(page).put("{}")
    }

    @Test
    fun aRecreatedPageHoldsOneSettingsPageAndLetsTheOldBannerGo() {
        val controller = Robolectric.buildActivity(MineActivity::class.java).setup()
        idle()
        val oldBanner = controller.get().findViewById<ViewGroup>(R.id.fl_ad_container)
        assertTrue(oldBanner.childCount > 0)
        // recreate() destroys and rebuilds the activity. The checks then require exactly one
        // MineFragment in the restored fragment manager, an emptied container on the old page and
        // a freshly rendered banner on the new one.
        controller.recreate()
        idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is MineFragment })
        assertEquals(0, oldBanner.childCount)
        assertEquals("Ad 22", controller.get().findViewById<View>(R.id.fl_ad_container).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun nineTapsOnTheVersionShowTheChannelFacts() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Eight taps leave the countdown toast at zero remaining while the channel text stays
        // hidden; the ninth tap below reveals it.
        repeat(8) { about.binding.versionText.performClick() }
        idle()
        assertEquals("还有0次展示渠道", ShadowToast.getTextOfLatestToast())
        assertFalse(about.binding.activityInfoTitle.isShown)

        about.binding.versionText.performClick()
        idle()
        assertTrue(about.binding.activityInfoTitle.isShown)
        // The revealed text includes the device id exactly as DeviceIdHelper reports it for this
        // activity, after the label 设备:.
        assertTrue(about.binding.activityInfoTitle.text.contains("设备:" + DeviceIdHelper.getDeviceId(about)))
    }

    @Test
    fun theLogSwitchIsKept() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertFalse(about.binding.logcatSwitch.isChecked)
        // Setting isChecked fires the switch's listener, which must turn logging on in
        // LogSwitchHelper and persist it, so a newly built page starts with the switch checked.
        about.binding.logcatSwitch.isChecked = true
        assertTrue(LogSwitchHelper.isLogOpen())
        assertTrue(Robolectric.buildActivity(AboutUsActivity::class.java).setup().get().binding.logcatSwitch.isChecked)
    }
}
