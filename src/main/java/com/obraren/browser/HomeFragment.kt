/*
 * Shows a home layout with two lists, navigation sites and past searches, until a search or a
 * tapped entry hides it and loads a URL into the WebView. homeModel feeds the navigation list, and
 * the activity-scoped searchViewModel feeds history and suggestions. Each LiveData result is
 * copied into a local list that its adapter reads, and then the adapter is redrawn. bindList calls
 * requireView, so it can only run once the view exists, as it does inside onViewCreated. The
 * public onUrlLoadEvent and onBackPressed act on the WebView that onViewCreated sets up.
 */
package com.obraren.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.browser.bean.NavigationBarBean
import com.obraren.browser.model.BrowserHomeModel
import com.obraren.browser.search.AssociateFragment
import com.obraren.browser.search.bean.SearchHistoryBean
import com.obraren.browser.search.model.SearchViewModel
import com.obraren.browser.search.view.SearchView
import unnamed.SensorsTracker
import unnamed.UrlLoadEvent

/**
 * The browser page: the search box with its suggestions over the page, the navigation bar and the search
 * history until a page opens in the WebView. Back goes through the WebView's history.
 */
class HomeFragment : Fragment() {

    // The activity's store, shared with AssociateFragment.
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val homeModel: BrowserHomeModel by viewModels()

    private lateinit var webView: WebView
    /**
     * The adapters keep these list instances, so the observers refill them in place rather than
     * assigning new lists.
     */
    private val navigationBars: MutableList<NavigationBarBean> = mutableListOf()
    private val histories: MutableList<SearchHistoryBean> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_browser_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.web_view)
        // With a WebViewClient set, links followed inside the page load in this WebView instead of
        // being handed to another app.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        // After recreation the fragment manager restores the child fragment itself, so adding it
        // again would stack a second one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.fl_associate, AssociateFragment()).commit()
        }
        view.findViewById<SearchView>(R.id.search_view)
            .setListeners({ search(it) }, { searchViewModel.requestAssociateWord(it) })

        // Navigation entries load with fromSearch false, so the suggestions are left as they are.
        val navigationAdapter = bindList(R.id.rv_navigation, navigationBars, { it.name }) {
            onUrlLoadEvent(UrlLoadEvent(it.url, false))
        }
        homeModel.navigationBars.observe(viewLifecycleOwner) {
            navigationBars.clear()
            navigationBars.addAll(it)
            navigationAdapter.notifyDataSetChanged()
        }
        homeModel.loadNavigationBars()

        // A tapped history entry goes through search again, so it is tracked and added to history
        // again with a new time.
        val historyAdapter = bindList(R.id.rv_history, histories, { it.title }) { search(it.title) }
        searchViewModel.getHistoryList().observe(viewLifecycleOwner) {
            histories.clear()
            histories.addAll(it)
            historyAdapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.tv_clear_history).setOnClickListener { searchViewModel.clearHistory() }
    }

    private fun <T> bindList(id: Int, items: MutableList<T>, title: (T) -> String, click: (T) -> Unit): BaseQuickAdapter<T, BaseViewHolder> {
        val adapter = object : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_associate_word, items) {
            override fun convert(holder: BaseViewHolder, item: T) {
                holder.setText(R.id.tv_word_candidate, title(item))
            }
        }
        // position indexes the same list instance that the adapter shows, so the clicked row and
        // the item match.
        adapter.setOnItemClickListener { _, _, position -> click(items[position]) }
        val list = requireView().findViewById<RecyclerView>(id)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        return adapter
    }

    private fun search(word: String) {
        // An empty word does nothing: there is no tracking, no history entry and no page load.
        if (word.isEmpty()) return
        SensorsTracker.trackBrowserSearchContent(word)
        searchViewModel.addHistory(SearchHistoryBean(word, System.currentTimeMillis()))
        // The word becomes the wd query value; for example, "rain" gives ...?wd=rain, marked
        // fromSearch true.
        onUrlLoadEvent(UrlLoadEvent("https://www.baidu.com/s?wd=$word", true))
    }

    fun onUrlLoadEvent(event: UrlLoadEvent) {
        // After a search, suggestions are requested for the empty word in place of what was typed.
        if (event.fromSearch) searchViewModel.requestAssociateWord("")
        requireView().findViewById<View>(R.id.ll_home).visibility = View.GONE
        webView.visibility = View.VISIBLE
        webView.loadUrl(event.url)
    }

    /** Goes one page back; false when there is none, so the activity closes. */
    fun onBackPressed(): Boolean {
        // canGoBack is false on the first loaded page, and before any load.
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }
}
