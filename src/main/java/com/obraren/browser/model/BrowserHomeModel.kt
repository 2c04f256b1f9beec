/*
 * Holds the browser home page's navigation bar entries as LiveData, filled by one network request
 * per loadNavigationBars call. Only a successful, non-empty result replaces the value. Failures
 * and empty results leave the previous list in place, and a failure is only logged.
 */
package com.obraren.browser.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obraren.browser.bean.NavigationBarBean
import com.obraren.tool.network.NetworkInitializer
import com.obraren.tool.network.UserSessionHolder
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtils2

class BrowserHomeModel: ViewModel() {

    private val mutableNavigationBars = MutableLiveData<List<NavigationBarBean>>()

    /**
     * Exposes the same LiveData without its setters, so only this model can change the list.
     */
    var navigationBars: LiveData<List<NavigationBarBean>> = mutableNavigationBars

    fun loadNavigationBars() {
        NetworkInitializer
            .get(UserSessionHolder.buildUrl("tool-activity-service/api/web/navigation_bar/get"))
            .execute(object : IResponse<List<NavigationBarBean>> {
                override fun onSuccess(data: List<NavigationBarBean>?) {
                    if(!data.isNullOrEmpty() && data.isNotEmpty())
                        // postValue works from any thread, so this does not depend on which thread
                        // the network callback runs on.
                        mutableNavigationBars.postValue(data)
                }

                override fun onFailure(code: String?, msg: String?) {
                    LogUtils2.log("dev", "获取导航栏配置失效")
                }
            })
    }


}
