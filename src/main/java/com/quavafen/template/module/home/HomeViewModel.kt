/*
 * Loads the home screen's content and exposes it through LiveData: a feed split into channels, a
 * short hot-words list and real-time weather. loadChannels asks the content SDK for its channel
 * list with this view model as listener. onLoaded then stores the list and the loader, and
 * loadNextChannel requests one channel's page, which arrives in onLoadedContent. loadHotWords runs
 * a separate request with its own anonymous listeners, caches the titles as JSON in preferences
 * and falls back to that cache on failure. loadWeather posts only the real-time part of the city's
 * general weather, and every result is sent with postValue, which may be called from any thread.
 */
package com.quavafen.template.module.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.obraren.content.ContentSdk
import com.obraren.content.info.InfoData
import com.obraren.content.info.InfoListener
import com.obraren.content.info.InfoLoader
import com.obraren.content.info.InfoNativeListener
import com.obraren.content.info.InfoParams
import com.obraren.content.info.InfoTextSize
import com.obraren.content.info.InfoType
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtils2
import com.obraren.weather.model.bean.GeneralWeatherBean
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.weather.util.LocationUtils
import com.quavafen.template.module.home.adapter.NewsAdapter
import unnamed.PreferenceDelegate
import unnamed.SensorsTracker
import unnamed.WeatherRepository

class HomeViewModel(application: Application) : AndroidViewModel(application), InfoListener, InfoNativeListener {

    private val channelsLiveData = MutableLiveData<List<String>>()
    val channelsData: LiveData<List<String>> = channelsLiveData

    /**
     * Holds one page per load; an error, or a call before any channels exist, posts an empty list
     * instead.
     */
    private val contentLiveData = MutableLiveData<List<InfoDataBean>>()
    val contentData: LiveData<List<InfoDataBean>> = contentLiveData

    private val realTimeLiveData = MutableLiveData<RealTimeBean>()
    val realTimeData: LiveData<RealTimeBean> = realTimeLiveData

    /**
     * Every item here carries NewsAdapter.HOT_WORD_TAG in place of a channel name.
     */
    private val hotLiveData = MutableLiveData<List<InfoDataBean>>()
    val hotData: LiveData<List<InfoDataBean>> = hotLiveData


    private var channels: List<String> = listOf()
    /**
     * Index of the channel that the next loadNextChannel call requests; after each call it wraps
     * back below channels.size.
     */
    private var channelIndex = 0
    private var currentChannel: String = ""
    /**
     * Set together with channels in onLoaded; while it is null, loadNextChannel requests nothing
     * but still advances the index.
     */
    private var loader: InfoLoader? = null
    /**
     * Backs hotWordCache with a JSON array of HotInfoData that holds only each item's hotTitle;
     * the default empty string means nothing has been stored yet.
     */
    private val hotWordCacheStore: PreferenceDelegate<String> = PreferenceDelegate("hot_word_cache", "")
    /**
     * Persisted, so it stays true across launches until the first hot-word result, success or
     * failure, arrives.
     */
    private val firstGetHotStore: PreferenceDelegate<Boolean> = PreferenceDelegate("is_first_get_hot", true)
    /**
     * Kept only in memory, so it is true again for each new view model instance; this is how a
     * later cold start is told apart from an in-app refresh.
     */
    private var coldStartLoad: Boolean = true
    private var hotWordCache: String by hotWordCacheStore
    private var isFirstGetHot: Boolean by firstGetHotStore

    fun loadChannels() {
        // The builder receives this view model as listener, so the channel list comes back through
        // onLoaded or onLoadedError; no content is requested here.
        val infoParams: InfoParams = InfoParams.newBuilder("")
            .pageSize(20)
            .requestTimeout(10000)
            .localCity(LocationUtils.getCityName(getApplication()))
            .darkMode(false)
            .textSize(InfoTextSize.NORMAL)
            .listener(this)
            .build()
        ContentSdk.api().load(getApplication(), infoParams)
    }

    override fun onLoaded(loader: InfoLoader, channels: MutableList<String>?) {
        // A null or empty list changes nothing and posts nothing, so contentData stays silent in
        // that case.
        if (channels != null && channels.size > 0) {
            this.channels = channels
            channelsLiveData.postValue(channels)
            currentChannel = channels.get(0)
            this.loader = loader
            // On the first call channelIndex is 0, so the first page comes from the first channel.
            loadNextChannel()
        }
    }

    override fun onLoadedContent(
        channel: String,
        infoData: MutableList<InfoData>
    ) {
        // Only VIDEO and INFO items are kept: from 20 items of which 3 have another type, 17 are
        // posted, each tagged with the channel it came from.
        var data = arrayListOf<InfoDataBean>()
        infoData.filter {
            it.infoType == InfoType.VIDEO || it.infoType == InfoType.INFO
        }.forEach {
            data.add(InfoDataBean(channel, it))
        }
        contentLiveData.postValue(data)
    }

    override fun onLoadedContentError(message: String) {
        contentLiveData.postValue(arrayListOf())
    }

    /**
     * An empty list still goes out so that observers see the load finish, just with no items.
     */
    override fun onLoadedError(error: String?) {
        contentLiveData.postValue(arrayListOf())
        LogUtils2.log("home_log", "onLoadedError " + error)
    }

    fun loadHotWords() {
        // A separate request for six items whose listeners are local, so the view model's own
        // onLoaded and onLoadedContent are not involved.
        val infoParams: InfoParams = InfoParams.newBuilder("")
            .pageSize(6)
            .requestTimeout(10000)
            .localCity(LocationUtils.getCityName(getApplication()))
            .darkMode(false)
            .textSize(InfoTextSize.NORMAL)
            .listener(object : InfoListener {
                override fun onLoaded(loader: InfoLoader, channels: MutableList<String>?) {
                    // Only the first channel is used; when the list is null, "1" is requested
                    // instead.
                    val channelName = channels?.get(0) ?: "1"
                    loader.loadData(channelName, object : InfoNativeListener {
                        override fun onLoadedContent(
                            channel: String,
                            infoData: MutableList<InfoData>
                        ) {
                            // Only titles are cached, while the live list posted below wraps each
                            // full InfoData.
                            val hotInfoList: ArrayList<HotInfoData> = arrayListOf()
                            infoData.forEach {
                                val hotInfoData = HotInfoData()
                                hotInfoData.hotTitle = it.hotTitle
                                hotInfoList.add(hotInfoData)
                            }
                            val hotWordJson = JSON.toJSONString(hotInfoList)
                            // Assigning the delegated property writes the JSON to preferences, so
                            // the cache survives restarts.
                            hotWordCache = hotWordJson
                            LogUtils2.log("home_log", "热榜更新成功 " + hotWordJson)
                            val data = arrayListOf<InfoDataBean>();
                            infoData.forEach {
                                data.add(InfoDataBean(NewsAdapter.HOT_WORD_TAG, it))
                            }
                            hotLiveData.postValue(data)
                            // The tracking label is picked in a fixed order: the persisted
                            // first-launch flag, then the per-instance cold-start flag, and
                            // otherwise an in-app refresh.
                            if (isFirstGetHot) {
                                //在首次进入应用时加载成功
                                SensorsTracker.trackTopNewsLoad("加载成功", "首次进入应用加载")
                            } else if (coldStartLoad) {
                                //首次进入应用后的冷启动加载成功
                                SensorsTracker.trackTopNewsLoad("加载成功", "后续冷启动进入加载")
                            } else {
                                //应用内刷新时加载成功
                                SensorsTracker.trackTopNewsLoad("加载成功", "应用内刷新")
                            }
                            // Both flags are cleared after either outcome, so every later call in
                            // this instance is reported as an in-app refresh.
                            isFirstGetHot = false;
                            coldStartLoad = false;
                        }

                        override fun onLoadedContentError(error: String?) {
                            //失败之后如果有缓存数据从缓存数据里面获取

                            LogUtils2.log("home_log", "热榜更新失败, 从缓存获取")
                            if (hotWordCache.isNotEmpty()) {
                                // If the cached JSON cannot be parsed, the failure is only logged
                                // and hotData keeps its previous value.
                                try {
                                    val hotInfoList: List<HotInfoData> =
                                        JSON.parseArray<HotInfoData>(hotWordCache, HotInfoData::class.java)

                                    var data = arrayListOf<InfoDataBean>()
                                    hotInfoList.forEach {
                                        data.add(InfoDataBean(NewsAdapter.HOT_WORD_TAG, it))
                                    }
                                    // Items rebuilt from the cache carry nothing but their titles.
                                    hotLiveData.postValue(data)
                                } catch (e: Exception) {
                                    LogUtils2.log("home_log", "缓存获取失败")
                                }

                            }
                            if (isFirstGetHot) {
                                //在首次进入应用时加载失败
                                SensorsTracker.trackTopNewsLoad("加载失败", "首次进入应用加载")
                            } else if (coldStartLoad) {
                                //首次进入应用后的冷启动加载失败
                                SensorsTracker.trackTopNewsLoad("加载失败", "后续冷启动进入加载")
                            } else {
                                //应用内刷新时加载失败
                                SensorsTracker.trackTopNewsLoad("加载失败", "应用内刷新")
                            }
                            isFirstGetHot = false;
                            coldStartLoad = false;
                        }

                    })
                }

                // A failure to get the channel list is only logged: nothing is posted, nothing is
                // tracked, and both flags stay as they were.
                override fun onLoadedError(error: String?) {
                    LogUtils2.log("home_log", "onLoadedError " + error)
                }
            })
            .build()
        ContentSdk.api().load(getApplication(), infoParams)
    }


    /**
     * The index wraps round-robin: with 3 channels, calls fetch 0, 1, 2, 0, and so on. Before
     * onLoaded has stored a channel list, an empty page is posted so that a waiting refresh ends.
     */
    fun loadNextChannel() {
        if (channels.isEmpty()) {
            contentLiveData.postValue(arrayListOf())
            return
        }
        LogUtils2.log("home_log", "当前加载频道号：" + channels.get(channelIndex))
        loader?.loadData(channels.get(channelIndex), this);
        channelIndex = (channelIndex + 1) % channels.size
    }

    fun loadWeather() {
        WeatherRepository.getInstance().fetchGeneralWeather(LocationUtils.getCityCode(getApplication()),
            object : IResponse<GeneralWeatherBean?> {
                override fun onSuccess(weatherBean: GeneralWeatherBean?) {
                    // A null result, like a failure, leaves realTimeData with its previous value.
                    if (weatherBean != null) {
                        realTimeLiveData.postValue(weatherBean.realTimeWeather)
                    }
                }

                override fun onFailure(tag: String?, errorMsg: String?) {
                    LogUtils2.log("home_log", "天气数据获取失败 ： " + tag + " " + errorMsg)
                }
            })
    }

}
