/*
 * Exercises the home news feed fragment against a BackendServer that serves JSON files from a
 * temporary folder: a channel config, the weather, and news pages by channel and page number.
 * Helpers write those files and host HomeFragment in a bare FragmentActivity. They also poll the
 * main looper until loads land, and read each row's title by creating and binding a fresh view
 * holder for it. The tests cover paging with ad rows in between, hot word expansion and their
 * detail page, an empty channel list, font size choice and a news picture.
 */
package com.quavafen.template.module.home

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.quavafen.template.module.newuser.FontScaleDialog
import com.obraren.tool.network.UserSessionHolder
import com.obraren.tool.utils.PrefsUtils
import com.obraren.weather.util.DensityUtils
import com.tools.base.function.fontscale.FontScaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.BackendServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule
    val data = TemporaryFolder()
    private lateinit var server: BackendServer

    /**
     * Adds the .json extension, so callers name each file by its path alone.
     */
    private fun write(path: String, text: String) =
        File(data.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(text)

    /**
     * Each title encodes its channel, page and index. For example, page("1", 2, 20) writes c1p2-0
     * to c1p2-19 to baidu-cpu/1/2.json, so a test can tell which request produced a row.
     */
    private fun page(channel: String, page: Int, count: Int) = write("baidu-cpu/$channel/$page",
        (0 until count).joinToString(",", "[", "]") { """{"type":"news","title":"c${channel}p$page-$it"}""" })

    /**
     * Makes at most 500 tries with 10 ms sleeps, which is about five seconds plus idle time.
     * Between tries, server answers can reach the main thread.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Before
    fun startServer() {
        server = BackendServer(0, data.root)
        server.start()
        UserSessionHolder.setHost(server.host)
        // Each test starts at scale 1, because aChosenFontSizeIsKeptAndApplied sets 1.2 and 1.3
        // through this static call.
        FontScaleManager.setScale(1f)
    }

    @After
    fun stopServer() {
        server.stop()
        // Clears the host, so nothing later reaches a stopped server.
        UserSessionHolder.setHost("")
    }

    private fun startHome(): Pair<FragmentActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private val HomeFragment.adapter get() = binding.rvNews.adapter!!

    /**
     * Creates and binds a new holder for any position, so rows off screen can be read too; the
     * returned view is not attached to the recycler view.
     */
    private fun RecyclerView.Adapter<RecyclerView.ViewHolder>.row(rv: RecyclerView, position: Int) =
        createViewHolder(rv, getItemViewType(position)).also { bindViewHolder(it, position) }.itemView

    /**
     * A row of view type 4 is an ad and reads as "ad". Rows of type 5 read tv_hot_title and all
     * other rows read tv_news_title. A row with no such view, like the expand row, reads as null.
     */
    private fun HomeFragment.titles() = (0 until adapter.itemCount).map {
        if (adapter.getItemViewType(it) == 4) "ad" else (adapter.row(binding.rvNews, it)
            .findViewById<TextView>(if (adapter.getItemViewType(it) == 5) R.id.tv_hot_title else R.id.tv_news_title))?.text?.toString()
    }

    @Test
    fun feedLoadsRefreshesAndLoadsMoreWithAdsEveryTwelveRows() {
        // Two channels are configured, and page 1 of each plus page 2 of channel 1 are served.
        write("content-service/api/info/config", """{"baiduAppId":"t","channels":["1","2"]}""")
        write("tool-flow-service/api/weather/getGeneralWeather", """{"realTimeWeather":{"temperature":"25","skycon":"晴","aqi":30}}""")
        page("1", 1, 20); page("2", 1, 20); page("1", 2, 20)
        val (activity, home) = startHome()
        // The 26 rows are 3 hot words, the expand row, 20 news and 2 ads.
        await { home.adapter.itemCount == 26 }
        // three hot words and the expend row head the first page; ads after six rows, then after twelve
        var titles = home.titles()
        assertEquals(listOf("c1p1-0", "c1p1-1", "c1p1-2", null), titles.subList(0, 4))
        // Index 10 follows the six news at 4 to 9, and index 23 follows twelve news at 11 to 22.
        assertEquals("ad", titles[10]); assertEquals("ad", titles[23])
        assertEquals("25°", home.binding.layoutWeather.tvTemperature.text.toString())
        // the channel's first page is reported as shown
        assertTrue(ShadowLog.getLogsForTag("content_stat").any { it.msg.startsWith("Hummer_info_show") })

        // the first start asks for a font size; closing it shows the scroll guide once
        val dialog = activity.supportFragmentManager.findFragmentByTag("text_size_setting_dialog") as FontScaleDialog
        // Closing the dialog shows the scroll guide and stores false under is_show_new_user_guide,
        // so the guide is not offered again.
        dialog.binding.closeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, home.binding.flGuideScroll.visibility)
        assertFalse(PrefsUtils.getBoolean("is_show_new_user_guide", true))

        // Change batch switches to the next channel and reloads.
        home.binding.tvChangeBatch.performClick()
        await { !home.binding.refreshLayout.isRefreshing }
        titles = home.titles()
        // The list now has 25 rows: the four head rows, channel 2's 20 news and the ads left once
        // ads are filtered out.
        assertEquals(25, titles.size)
        assertEquals(List(20) { "c2p1-$it" }, titles.drop(4).filter { it != "ad" })

        // Load-more after the batch change appends page 2 of channel 1.
        home.binding.refreshLayout.autoLoadMore()
        await { !home.binding.refreshLayout.isLoading }
        titles = home.titles()
        val ads = titles.indices.filter { titles[it] == "ad" }
        // Each new ad comes after twelve more news, so the ads sit at 10, 23 (10 + 13) and 36 (23
        // + 13).
        assertEquals(listOf(10, 23, 36), ads)
        assertEquals("c1p2-19", titles.last())
    }

    @Test
    fun hotWordsExpandCollapseAndOpenTheirPageWithHistory() {
        write("content-service/api/info/config", """{"baiduAppId":"t","channels":["1"]}""")
        page("1", 1, 8)
        val (_, home) = startHome()
        // The 13 rows are 3 hot words, the expand row, 8 news and one ad after the sixth news.
        await { home.adapter.itemCount == 13 }
        // Row 3 is the expand row, and clicking it shows six hot words with the expand row moved
        // to index 6.
        home.adapter.row(home.binding.rvNews, 3).performClick()
        assertEquals(List(6) { "c1p1-$it" } + listOf(null), home.titles().subList(0, 7))
        // Clicking the expand row again collapses the list back to three hot words, so row 4 is
        // the first news again.
        home.adapter.row(home.binding.rvNews, 6).performClick()
        assertEquals(listOf("c1p1-0", "c1p1-1", "c1p1-2", null, "c1p1-0"), home.titles().subList(0, 5))

        home.adapter.row(home.binding.rvNews, 1).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HotWordDetailActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(HotWordDetailActivity::class.java, intent).setup().get()
        val web = shadowOf(page.binding.webView)
        // The detail page loads a search URL whose query is the clicked word, c1p1-1.
        assertEquals("https://www.baidu.com/s?wd=c1p1-1", web.lastLoadedUrl)
        // the page's own links make its history
        web.pushEntryToHistory(web.lastLoadedUrl)
        web.pushEntryToHistory("https://www.baidu.com/s?wd=next")
        // With two history entries, back calls goBack once and keeps the page open; the bar's back
        // button then finishes it.
        page.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertEquals("https://www.baidu.com/s?wd=c1p1-1", page.binding.webView.originalUrl)
        assertFalse(page.isFinishing)
        page.binding.backContainer.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun anEmptyChannelListEndsRefreshAndLoadMoreWithoutRows() {
        // With an empty channel list, refresh and load-more must both end and leave no rows.
        write("content-service/api/info/config", """{"baiduAppId":"t","channels":[]}""")
        val (_, home) = startHome()
        // Lets the first config load finish before the refresh is started.
        shadowOf(Looper.getMainLooper()).idle()
        home.binding.refreshLayout.autoRefresh()
        await { !home.binding.refreshLayout.isRefreshing }
        home.binding.refreshLayout.autoLoadMore()
        await { !home.binding.refreshLayout.isLoading }
        assertEquals(0, home.adapter.itemCount)
    }

    @Test
    fun aChosenFontSizeIsKeptAndApplied() {
        write("content-service/api/info/config", """{"baiduAppId":"t","channels":["1"]}""")
        page("1", 1, 4)
        val (activity, home) = startHome()
        // The 8 rows are 3 hot words, the expand row and 4 news, with no ad because there are
        // fewer than six news.
        await { home.adapter.itemCount == 8 }
        // the rows already on screen take each chosen size at once
        val title = home.binding.rvNews.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_hot_title)
        // Each pair is an expected scale and the dialog button that picks it: 1.2 through
        // middleIcon and 1.3 through bigIcon.
        for ((scale, choose) in listOf<Pair<Float, (FontScaleDialog) -> View>>(1.2f to { it.binding.middleIcon }, 1.3f to { it.binding.bigIcon })) {
            val dialog = FontScaleDialog.show(activity, false)
            shadowOf(Looper.getMainLooper()).idle()
            choose(dialog).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(scale, FontScaleManager.getScale())
            assertFalse(dialog.isAdded)
            // The text size is 18 dp times the scale; at 1.3, for example, it is dp2px(18) × 1.3
            // px.
            assertEquals(DensityUtils.dp2px(18) * scale, title.textSize, 0.01f)
        }
        val web = Robolectric.buildActivity(HotWordDetailActivity::class.java).setup().get().binding.webView
        // A detail page opened after the last choice sets its web text zoom to the scale in
        // percent, so 1.3 gives 130.
        assertEquals(130, web.settings.textZoom)
    }

    @Test
    fun aNewsPictureFromTheServerShowsInItsRow() {
        write("content-service/api/info/config", """{"baiduAppId":"t","channels":["1"]}""")
        // Writes an 8 by 6 PNG at the server root, which the news item below links as host plus
        // /pic.png.
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", File(data.root, "pic.png"))
        write("baidu-cpu/1/1", """[{"type":"news","title":"a","imageUrls":["${server.host}/pic.png"]}]""")
        val (_, home) = startHome()
        var picture: ImageView? = null
        // Searches the recycler view's own bound holders, then waits first for a visible thumbnail
        // and then for its drawable.
        await {
            picture = (0 until home.adapter.itemCount).firstNotNullOfOrNull {
                home.binding.rvNews.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ImageView>(R.id.iv_thumbnail)
                    ?.takeIf { view -> view.visibility == View.VISIBLE }
            }
            picture != null
        }
        await { picture!!.drawable != null }
    }
}
