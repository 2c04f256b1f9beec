package unnamed

import com.alibaba.fastjson.JSONObject
import com.obraren.browser.search.bean.AssociateBean
import com.obraren.tool.network.NetworkInitializer
import com.obraren.tool.network.UserSessionHolder
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtils2

/**
 * Asks the suggestion server for the words that complete a keyword (GET su?wd=keyword, answered as q and s[]).
 * The answer comes on the main thread; a failed request gives none. Read by hand, as fastjson cannot create a
 * Kotlin data class without kotlin-reflect.
 */
class AssociateWordRequester {

    fun request(keyword: String, callback: (AssociateBean) -> Unit) {
        NetworkInitializer.get(UserSessionHolder.buildUrl(PATH)).addParam("wd", keyword)
            .execute(object : IResponse<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    if (data == null) return
                    callback(AssociateBean(data.getString("q") ?: "", data.getJSONArray("s")?.toJavaList(String::class.java) ?: emptyList()))
                }

                override fun onFailure(code: String?, msg: String?) {
                    LogUtils2.log("AssociateWordRequester", "$code $msg")
                }
            })
    }

    companion object {
        const val PATH = "su"
    }
}
