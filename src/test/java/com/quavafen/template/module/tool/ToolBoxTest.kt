/*
 * Opens the tool box tab through its router path inside a bare FragmentActivity. Each card and
 * entry must start the activity its route resolves to, except the news entry, which posts to the
 * message bus instead. opens() resolves the expected class with target() before clicking, then
 * compares it with the next activity recorded on the application's shadow. The card at position 3
 * holds an ad banner.
 */
package com.quavafen.template.module.tool

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.core.bus.MessageBus
import com.quavafen.template.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RoutePaths

@RunWith(RobolectricTestRunner::class)
class ToolBoxTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: FragmentActivity
    private lateinit var page: ToolBoxFragment

    @Before
    fun openTheTab() {
        // A fresh fragment is routed and attached for every test, and idling the main looper lets
        // its list lay out so view holders exist before any tap.
        page = ARouter.getInstance().build(RoutePaths.TOOL_BOX_FRAGMENT_PATH).navigation() as ToolBoxFragment
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The class that a route opens; a route without a page of its own opens a plain activity. */
    private fun target(path: String): String = try {
        // completion fills in the destination from the router's tables and throws
        // NoRouteFoundException when the path has no registered page.
        ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination.name
    } catch (e: NoRouteFoundException) {
        // Registers the path as a plain Activity route, grouped by the path's first segment, so
        // the later click can navigate. For example, "/app/x" splits to "", "app", "x" and the
        // group is "app".
        ARouter.getInstance().addRouteGroup { it[path] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, path, path.split("/")[1], null, -1, Int.MIN_VALUE) }
        Activity::class.java.name
    }

    private fun opens(path: String, click: () -> Unit): Intent {
        val expected = target(path)
        click()
        val started = shadowOf(app).nextStartedActivity
        // The path is the assertion message, so a failure names the route that went wrong.
        assertEquals(path, expected, started.component!!.className)
        return started
    }

    @Test
    fun eachCardAndEntryReachesItsTarget() {
        val cards = page.binding.recyclerView
        opens(RoutePaths.BROWSER_ACTIVITY_PATH) { cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        opens(RoutePaths.CALENDAR_DETAIL_ACTIVITY_PATH) { cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        opens(RoutePaths.MINE_ACTIVITY_PATH) { page.binding.settingEntry.performClick() }
        val weather = opens(RoutePaths.WEATHER_15_DAY_ACTIVITY_PATH) { page.binding.weatherEntry.performClick() }
        // The weather entry must ask the 15-day page to start its spoken report automatically.
        assertTrue(weather.getBooleanExtra("isAutoPlayReport", false))

        var news: Int? = null
        // The observer is bound to the host's lifecycle, and the news entry must post the value 1
        // on this key rather than start an activity.
        MessageBus.observe<Int>("go_to_home_fragment", host) { news = it }
        page.binding.newsEntry.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, news)
    }

    @Test
    fun theAdCardShowsItsBanner() {
        val card = page.binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("Ad 25", card.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
