/*
 * Backs the search screen: exposes the stored history as LiveData, writes and clears it off the
 * main thread, and publishes suggestion results through associates, guarding against replies that
 * arrive out of order.
 */
package com.obraren.browser.search.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.obraren.browser.search.bean.AssociateBean
import com.obraren.browser.search.bean.SearchHistoryBean
import com.obraren.browser.search.model.db.SearchDatabaseProvider
import com.obraren.browser.search.model.db.SearchHistoryDao
import com.obraren.tool.utils.DelayUtils
import unnamed.AssociateWordRequester

class SearchViewModel : ViewModel() {

    /**
     * Opened once per ViewModel from the shared database held by SearchDatabaseProvider.
     */
    private var dao: SearchHistoryDao = SearchDatabaseProvider.getDatabase(Utils.getApp()).getSearchHistoryDao()

    val associates = MutableLiveData<AssociateBean>()

    /**
     * Set on every request; a late suggestion reply is dropped if the box was cleared or changed in
     * the meantime.
     */
    private var latestKeyword = ""

    fun getHistoryList(): LiveData<List<SearchHistoryBean>> {
        return dao.getAll()
    }

    fun addHistory(item: SearchHistoryBean) {
        DelayUtils.runInBackground { dao.insert(item) }
    }

    fun clearHistory() {
        DelayUtils.runInBackground { dao.deleteAll() }
    }

    /**
     * An empty keyword posts an empty result at once without a request; otherwise only the reply
     * for the newest keyword is posted. Example: typing ab then abc, a late reply for ab is
     * dropped.
     */
    fun requestAssociateWord(keyword: String) {
        latestKeyword = keyword
        if (keyword.isEmpty()) {
            associates.postValue(
                AssociateBean(
                    "",
                    ArrayList<String>()
                )
            )
        } else {
            AssociateWordRequester().request(keyword) {
                if (keyword == latestKeyword) {
                    associates.postValue(it)
                }
            }
        }
    }
}
