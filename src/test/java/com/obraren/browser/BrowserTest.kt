/*
 * Robolectric tests of BrowserActivity against a local BackendServer, which serves JSON files
 * written into a temporary folder: a suggestion reply for the text wea and a navigation bar list.
 * The server starts before each test and stops after it, and UserSessionHolder points at it in
 * between. The tests drive the search box, the suggestion list, the history list and the back key.
 * Replies arrive asynchronously, so the tests poll with until(), which sleeps briefly and then
 * advances the main looper.
 */
package com.obraren.browser

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tool.network.UserSessionHolder
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import unnamed.UrlLoadEvent
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    @get:Rule
    val data = TemporaryFolder()
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        write("su.json", """{"q":"wea","s":["weather","weather today"]}""")
        write("tool-activity-service/api/web/navigation_bar/get.json", """[{"name":"News","url":"https://news.example/"}]""")
        // The host is read only after start() and handed to UserSessionHolder, so the app's
        // requests go to this server.
        server = BackendServer(0, data.root)
        server.start()
        UserSessionHolder.setHost(server.host)
    }

    @After
    fun stopServer() {
        server.stop()
        // Clearing the host keeps a later test from sending requests to a stopped server.
        UserSessionHolder.setHost("")
    }

    private fun write(path: String, text: String) {
        // Creating the parent folders lets nested paths, such as the navigation bar file, be
        // written.
        File(data.root, path).apply { parentFile!!.mkdirs() }.writeText(text)
    }

    private fun idle(millis: Long = 10) {
        // The real sleep gives server threads time to answer; idleFor then runs main-looper tasks
        // due within the next 20 ms of scheduler time.
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun until(check: () -> Boolean): Boolean {
        // Up to 300 tries at about 10 ms of sleep each, so roughly 3 s, followed by one last
        // check.
        repeat(300) { if (check()) return true; idle() }
        return check()
    }

    /**
     * Reads only the rows laid out as child views, not every adapter item.
     */
    private fun rows(list: RecyclerView): List<String> =
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    private fun open(): BrowserActivity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()

    @Test
    fun searchOpensItsPageKeepsOneHistoryRowAndHistoryClears() {
        val page = open()
        val box = page.findViewById<EditText>(R.id.et_search)
        box.setText("hello")
        // The search action loads the query URL into the web view at once, so no polling is needed
        // before the check.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("https://www.baidu.com/s?wd=hello", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // Searching the same word a second time lets the history check below confirm that it is
        // kept only once.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // A fresh activity loads the stored history and the served navigation list; both checks
        // poll because the data arrives later.
        val home = open()
        val history = home.findViewById<RecyclerView>(R.id.rv_history)
        assertTrue(until { rows(history).firstOrNull() == "hello" })
        assertEquals(1, rows(history).count { it == "hello" })
        assertTrue(until { rows(home.findViewById(R.id.rv_navigation)) == listOf("News") })

        home.findViewById<View>(R.id.tv_clear_history).performClick()
        assertTrue(until { history.adapter!!.itemCount == 0 })
    }

    @Test
    fun suggestionsShowOpenTheirPageAndLateRepliesDropOnceTheBoxIsCleared() {
        val page = open()
        val box = page.findViewById<EditText>(R.id.et_search)
        val suggestions = page.findViewById<RecyclerView>(R.id.rv_associate)
        box.setText("wea")
        // Typing alone, with no editor action, must fetch suggestions; the list must hold both
        // served words and also be visible.
        assertTrue(until { rows(suggestions) == listOf("weather", "weather today") && suggestions.isShown })

        // Clicking the second row searches its text and hides the list.
        suggestions.getChildAt(1).performClick()
        assertEquals("https://www.baidu.com/s?wd=weather today", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertTrue(until { !suggestions.isShown })

        // Typing and then clearing at once checks that a reply for weat arriving after the box is
        // empty is dropped, not shown.
        box.setText("weat")
        box.setText("")
        // Thirty rounds, about 300 ms of sleep, give any late reply time to arrive before the list
        // is checked.
        repeat(30) { idle() }
        assertEquals(0, suggestions.adapter!!.itemCount)
        assertFalse(suggestions.isShown)
    }

    @Test
    fun backGoesThroughThePagesThenCloses() {
        val page = open()
        val web = page.findViewById<WebView>(R.id.web_view)
        for (url in listOf("https://a.example/", "https://b.example/")) {
            // The event goes through the default EventBus to the page, which loads the URL at
            // once.
            EventBus.getDefault().post(UrlLoadEvent(url, false))
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            shadowOf(web).pushEntryToHistory(url) // the engine's part: it keeps each loaded page
        }

        // Back with an earlier page goes back and is consumed; with one page left it is not
        // consumed and the activity finishes.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, null))
        assertEquals("https://a.example/", web.url)
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_BACK, null))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aRecreatedBrowserKeepsOneHomePageAndItGetsTheEvents() {
        // recreate() rebuilds the activity, so this checks that the home fragment is not added
        // twice and that the new instance still receives events.
        val page = Robolectric.buildActivity(BrowserActivity::class.java).setup().recreate().get()
        assertEquals(1, page.findViewById<ViewGroup>(R.id.fragment_container).childCount)
        EventBus.getDefault().post(UrlLoadEvent("https://a.example/", false))
        assertEquals("https://a.example/", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
