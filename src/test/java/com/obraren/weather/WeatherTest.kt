/*
 * Robolectric tests of the 15-day weather page, spoken weather reports, the 1x1 and 4x1
 * home-screen widgets and the default notify city list, run on a 411 by 2000 dp screen. serve()
 * copies stub weather data into a temporary folder, or leaves the folder empty to act as a failing
 * backend. It then starts a BackendServer on that folder and points UserSessionHolder at it. Data
 * comes back asynchronously, so await() alternates running the main looper with short real sleeps
 * until a condition holds. The @After method stops whichever server is current and clears the
 * host.
 */
package com.obraren.weather

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tool.network.UserSessionHolder
import com.obraren.weather.activity.Weather15DayActivity
import com.obraren.weather.util.LocationUtils
import com.obraren.weather.view.CommonViewPager
import com.obraren.weather.view.ScrollTabLayout
import com.obraren.weather.view.SmartNotifyManager
import com.obraren.weather.widget.Widget1X1Provider
import com.obraren.weather.widget.Widget4X1Provider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import server.BackendServer
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class WeatherTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    private var server: BackendServer? = null

    /** Serves a copy of the weather data that the run is given (or nothing, for a failing backend). */
    private fun serve(withData: Boolean = true): File {
        val data = folder.newFolder()
        // The stub path is relative to the working directory, so the test must run from a folder
        // that has stubs as a sibling.
        if (withData) File("../stubs/server/data/tool-flow-service").copyRecursively(File(data, "tool-flow-service"))
        // The server is kept in a field so that stop() can reach it after each test.
        server = BackendServer(0, data).apply { start() }
        UserSessionHolder.setHost(server!!.host)
        return data
    }

    @After
    fun stop() {
        server?.stop()
        UserSessionHolder.setHost("")
    }

    private fun await(done: () -> Boolean) {
        // Up to 500 rounds with 10 ms sleeps, roughly 5 s. It returns quietly on timeout, so each
        // test asserts after waiting.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun openPage(autoReport: Boolean) = Robolectric.buildActivity(Weather15DayActivity::class.java,
        Intent(app, Weather15DayActivity::class.java).putExtra("isAutoPlayReport", autoReport)).setup().get()

    @Test
    fun pageShowsTheFetchedWeatherOrEndsLoadingOnFailure() {
        serve()
        val page = openPage(false)
        val list = page.findViewById<RecyclerView>(R.id.content_recycler_view)
        // Waits until the air index text is filled, which the test takes as the sign that the data
        // has arrived.
        await { page.findViewById<TextView?>(R.id.tv_air_aqi)?.text?.isNotEmpty() == true }
        assertEquals(4, list.adapter!!.itemCount)
        // Fifteen day pages, with page 1 current and its tab, the second in the strip, selected.
        assertEquals(15, page.findViewById<CommonViewPager>(R.id.fragment_container_viewpager).adapter!!.count)
        assertEquals(1, page.findViewById<CommonViewPager>(R.id.fragment_container_viewpager).currentItem)
        assertTrue(page.findViewById<ScrollTabLayout>(R.id.tab_layout).getChildAt(0).let { it as LinearLayout }.getChildAt(1).isSelected)
        assertEquals("68", page.findViewById<TextView>(R.id.tv_air_aqi).text.toString())
        assertEquals("良", page.findViewById<TextView>(R.id.tv_air_desc).text.toString())
        assertTrue(page.findViewById<TextView>(R.id.tv_air_recommend).text.startsWith("空气质量可接受"))
        assertEquals(24, page.findViewById<LinearLayout>(R.id.ll_hours).childCount)
        assertTrue(page.findViewById<TextView>(R.id.tv_week).text.matches(Regex("第\\d+周 周. 今日宜忌")))
        assertTrue(page.findViewById<TextView>(R.id.tv_yi).text.isNotEmpty())
        // The loading dialog must be closed once the data is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Called here to swap in a server with no data; the @After call then stops that second
        // server.
        stop()
        serve(withData = false)
        val failed = openPage(false)
        // Even with no data the page must stop loading: the dialog closed, the refresh not running
        // and the air index left empty.
        await { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(failed.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing)
        assertEquals("", failed.findViewById<TextView?>(R.id.tv_air_aqi)?.text?.toString().orEmpty())
    }

    @Test
    fun autoReportSpeaksTheCityByIpAndTheWeather() {
        serve()
        // No city name is stored at first; the lookup then fills the name and code from the served
        // data, polled through the code.
        assertEquals("", LocationUtils.getCityName(app))
        await { LocationUtils.getCityCode(app).isNotEmpty() }
        assertEquals("北京" to "110000", LocationUtils.getCityName(app) to LocationUtils.getCityCode(app))
        openPage(true)
        // The page creates a TextToSpeech only in auto-report mode. The test reports a successful
        // onInit itself and then expects one sentence with city, sky, temperature and air quality.
        await { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("北京今天多云，气温5度，空气质量良", tts.lastSpokenText)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun widgetsShowTheFetchedWeatherAndTheBigOneRefreshes() {
        val data = serve()
        val manager = AppWidgetManager.getInstance(app)
        // createWidget binds a widget to the provider, which fetches data and fills the view; the
        // test polls until the temperature text appears.
        val small = shadowOf(manager).createWidget(Widget1X1Provider::class.java, R.layout.layout_widget_1x1)
        await { shadowOf(manager).getViewFor(small).findViewById<TextView>(R.id.tv_temperature).text.isNotEmpty() }
        assertEquals("-2°/7°", shadowOf(manager).getViewFor(small).findViewById<TextView>(R.id.tv_temperature).text.toString())

        // A city name is saved under weather_location before the 4x1 widget is made, so that
        // widget starts with a stored city.
        app.getSharedPreferences("weather_location", 0).edit().putString("city_name", "乌鲁木齐").apply()
        val big = shadowOf(manager).createWidget(Widget4X1Provider::class.java, R.layout.layout_widget_4x1)
        val view = { shadowOf(manager).getViewFor(big) }
        await { view().findViewById<TextView>(R.id.tv_temperature).text.isNotEmpty() }
        assertEquals("5°", view().findViewById<TextView>(R.id.tv_temperature).text.toString())
        assertEquals("良", view().findViewById<TextView>(R.id.tv_aqi).text.toString())
        assertEquals("未来两小时不会下雨", view().findViewById<TextView>(R.id.tv_tips).text.toString())
        // at the declared minimum size (250x40 dp) each part shows whole, and none covers another
        val shown = view()
        // The widget root is measured and laid out at exactly 250 by 40 so that every part's box
        // can be checked.
        shown.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY))
        shown.layout(0, 0, 250, 40)
        val parts = listOf(R.id.tv_temperature, R.id.iv_weather_icon, R.id.tv_weather, R.id.tv_city, R.id.tv_aqi, R.id.tv_tips, R.id.tv_update_time)
            .map { shown.findViewById<View>(it) }
        // Each part's drawing rect is moved into the root's coordinates so the boxes can be
        // compared with each other.
        val boxes = parts.map { Rect().apply { it.getDrawingRect(this); (shown as ViewGroup).offsetDescendantRectToMyCoords(it, this) } }
        // Every box must lie inside the widget and no two may overlap. For each TextView, the
        // first line must end at the text's end and the layout must fit its height, which means
        // one full line that is not cut off.
        for (i in parts.indices) {
            assertTrue(Rect(0, 0, 250, 40).contains(boxes[i]))
            for (j in i + 1 until parts.size) assertFalse(Rect.intersects(boxes[i], boxes[j]))
            (parts[i] as? TextView)?.let { assertTrue(it.layout.getLineEnd(0) == it.text.length && it.layout.height <= it.height) }
        }

        // The refresh redraws every 4x1 widget through the provider's name, which the widget service receives.
        val redrawn = mutableListOf<RemoteViews>()
        // The hidden service interface is loaded by name, and a proxy put into the manager's
        // mService field. The proxy records the RemoteViews sent to the 4x1 provider's component
        // and returns null for every call.
        val service = Class.forName("com.android.internal.appwidget.IAppWidgetService")
        AppWidgetManager::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(manager,
            Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
                if (method.name == "updateAppWidgetProvider" && args[0] == ComponentName(app, Widget4X1Provider::class.java)) redrawn.add(args[1] as RemoteViews)
                null
            })
        val general = File(data, "tool-flow-service/api/weather/getGeneralWeather.json")
        // The served temperature changes from 5 to 9, so a redraw showing 9° proves the refresh
        // fetched new data.
        general.writeText(general.readText().replace("\"temperature\":\"5\"", "\"temperature\":\"9\""))
        // Clicking the update time starts the refresh.
        view().findViewById<TextView>(R.id.tv_update_time).performClick()
        await { redrawn.isNotEmpty() }
        // The recorded RemoteViews are applied into a new parent so the redrawn text can be read.
        val refreshed = redrawn[0].apply(app, LinearLayout(app))
        assertEquals("9°", refreshed.findViewById<TextView>(R.id.tv_temperature).text.toString())
    }

    @Test
    fun notifySettingsPairDefaultCitiesWithTheirCodes() {
        val cities = SmartNotifyManager.getCityList()
        // Eight default cities, with the first and last paired with their codes, and four notify
        // types numbered 1 to 4.
        assertEquals(8, cities.size)
        assertEquals("北京" to "110000", cities[0].name to cities[0].cityCode)
        assertEquals("西安" to "610100", cities[7].name to cities[7].cityCode)
        assertEquals(listOf(1, 2, 3, 4), SmartNotifyManager.getWeatherNotifyList().map { it.type })
    }
}
