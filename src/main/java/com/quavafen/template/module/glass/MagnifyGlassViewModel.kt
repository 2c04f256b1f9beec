/*
 * Loads meme pages from a remote list endpoint and publishes each page's records through memes.
 * loadPage posts a fixed query with the requested page number. The response text is decrypted,
 * URL-decoded as UTF-8 and parsed into PageInfo, whose current page is stored in pageNum for the
 * next load-more. A failed request or unparsable data posts an empty list, so the observer still
 * gets a result.
 */
package com.quavafen.template.module.glass

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.tools.base.bean.MemeBean
import com.tools.base.bean.PageInfo
import com.obraren.sceneadsdk.encode.EncodeUtils
import com.obraren.tool.network.NetworkInitializer
import com.obraren.tool.network.UserSessionHolder
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtils2
import java.net.URLDecoder

class MagnifyGlassViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only this class writes the backing LiveData, using postValue so that network callbacks on
     * any thread can publish.
     */
    private val mutableMemes = MutableLiveData<List<MemeBean>>()
    val memes: LiveData<List<MemeBean>> = mutableMemes

    /**
     * Set from each parsed response's current page, not from the page argument.
     */
    var pageNum = 1

    fun loadPage(page: Int) {
        // Only pageNum changes between calls; every other parameter is fixed.
        NetworkInitializer.post(UserSessionHolder.buildUrl("tool-activity-service/api/lazyWallPaper/new/list"))
            .addParam("categoryId", "60")
            .addParam("newUser", false)
            .addParam("pageNum", page)
            .addParam("pageSize", 20)
            .addParam("pageType", 2)
            .addParam("type", 9)
            .execute(object : IResponse<String>{
                override fun onFailure(code: String?, msg: String?) {
                    mutableMemes.postValue(arrayListOf())
                    LogUtils2.log("glass", "获取表情数据失败 ： $code $msg")
                }

                override fun onSuccess(result: String?) {
                    // A null body posts nothing, so the observer gets no call for that request.
                    result?.let {
                        val dec = EncodeUtils.decryptByPublic(result)
                        val json = URLDecoder.decode(dec, "utf-8")
                        try {
                            val pageInfo = JSON.parseObject(json, PageInfo::class.java)
                            pageNum = pageInfo.current
                            mutableMemes.postValue(pageInfo.records)
                        } catch (e: Exception) {
                            // Unparsable page data posts an empty list, as a failure does.
                            mutableMemes.postValue(arrayListOf())
                        }
                    }
                }
            })
    }
}
