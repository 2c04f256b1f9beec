/*
 * Shows up to ten search suggestions taken from the associates LiveData of a SearchViewModel
 * shared with the host activity. Each update replaces the suggestion list and redraws it. The
 * fragment's root view is visible only while there are suggestions, and the inner list is also
 * hidden when the query is empty. Tapping a suggestion posts a UrlLoadEvent with a search URL on
 * the default EventBus and adds the word to search history through the same view model. Lifecycle
 * callbacks also report the fragment to the analytics SDK.
 */
package com.obraren.browser.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.obraren.browser.R
import com.obraren.browser.search.bean.SearchHistoryBean
import com.obraren.browser.search.model.SearchViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.UrlLoadEvent

class AssociateFragment : Fragment() {

    /**
     * Scoped to the activity's ViewModelStore, so every user of that scope in the activity shares
     * one SearchViewModel. It is created on first access, which needs the fragment to be attached.
     */
    private val searchViewModelLazy: Lazy<SearchViewModel> =
        createViewModelLazy(viewModelClass = SearchViewModel::class, storeProducer = { requireActivity().viewModelStore }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private val searchViewModel: SearchViewModel get() = searchViewModelLazy.value

    private var currentQuery: String = ""
    /**
     * The same list object is given to the adapter and changed in place, so click positions index
     * exactly what is shown.
     */
    private val suggestions: MutableList<String> = mutableListOf()
    private var suggestAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    private var pendingLoad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_associate, container, false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first so the adapter exists when observe delivers the current value;
        // otherwise that first notify is skipped.
        initView()
        initData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initView() {
        // The root stays hidden until the adapter observer below sees a non-empty list.
        view?.visibility= View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_associate)
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        suggestAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_associate_word, suggestions) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_word_candidate, item)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_associate)
            .adapter =  suggestAdapter
        suggestAdapter?.setOnItemClickListener { _, _, position ->
            val url = "https://www.baidu.com/s?wd=${suggestions[position]}"
            EventBus.getDefault().post(UrlLoadEvent(url, true))
            // History time is the tap time in epoch milliseconds.
            searchViewModel.addHistory(SearchHistoryBean(suggestions[position],System.currentTimeMillis()))
        }

        suggestAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only the full-change callback is overridden. It fires on the notifyDataSetChanged
            // used in initData, so the root's visibility follows each suggestion update.
            override fun onChanged() {
                if (suggestions.size >0) {
                    view?.visibility = View.VISIBLE
                } else {
                    view?.visibility = View.GONE
                }
                super.onChanged()
            }
        })
    }

    private fun initData() {
        searchViewModel.associates.observe(viewLifecycleOwner) {
            currentQuery = it.q
            suggestions.clear()
            // At most 10 suggestions are shown
            if (it.s.size > 10) {
                suggestions.addAll(it.s.subList(0, 10))
            } else suggestions.addAll(it.s)
            suggestAdapter?.notifyDataSetChanged()
            // The inner list is hidden when either the suggestions or the query text is empty,
            // separately from the root visibility set by the adapter observer.
            if (it.s.isEmpty() || it.q.length == 0) {
                requireView().findViewById<RecyclerView>(R.id.rv_associate).visibility = View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_associate).visibility = View.VISIBLE
            }
        }
    }


    fun reset() {
    }

    /**
     * Each overridden lifecycle call forwards to FragmentTrackHelper after super, so the analytics
     * SDK sees the fragment's visibility changes.
     */
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }
}
