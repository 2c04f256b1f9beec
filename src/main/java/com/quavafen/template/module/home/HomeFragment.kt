/*
 * Shows a scrollable news feed under a weather header and a row of shortcut buttons, with
 * pull-to-refresh and load-more paging. initView wires the list, the refresh layout and the click
 * listeners, and initData observes the view model's news, weather and hot-word streams before
 * starting the first loads. The refreshing and loadingMore flags, set by the pull gestures, decide
 * whether the next news result replaces or extends the list and which spinner to stop. Each click
 * handler, and the start of a list drag, hides the scroll guide, which appears only when a
 * show_guide_scroll message arrives on MessageBus.
 */
package com.quavafen.template.module.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.databinding.FragmentHomeBinding
import com.quavafen.template.module.home.adapter.NewsAdapter
import com.quavafen.template.module.newuser.FontScaleDialog
import com.tools.base.function.fontscale.FontScaleManager
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.RouteExt
import com.tools.base.utils.ext.show
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.utils.PrefsUtils
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.weather.util.AirQualityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.RefreshLayout
import unnamed.RoutePaths
import unnamed.SensorsTracker

/**
 *  资讯内容
 */
@Route(path = RoutePaths.SEE_WORLD_FRAGMENT_PATH)
class HomeFragment : AbstractFragment<FragmentHomeBinding>() {

    /**
     * Scoped to this fragment; its LiveData outputs are consumed in initData.
     */
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Set in initView; the LiveData callbacks and the font-scale observer use it, so they must not
     * fire before initView has run, or the lateinit access throws.
     */
    private lateinit var newsAdapter: NewsAdapter

    /**
     * Pull-down reloads hot words, the next channel page and weather together; setting refreshing
     * first makes the coming news result replace the list rather than append.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        SensorsTracker.trackInforText("下拉刷新")
        refreshing = true
        viewModel.loadHotWords()
        viewModel.loadNextChannel()
        viewModel.loadWeather()
    }

    /**
     * Both flags are set only by the gesture handlers and cleared by onNewsLoaded, so the first
     * load started in initData takes the append path.
     */
    private var refreshing = false
    private var loadingMore = false;
    /**
     * Pull-up asks only for the next channel page; loadingMore makes onNewsLoaded stop the
     * load-more spinner after appending.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        SensorsTracker.trackInforText("上拉加载")
        loadingMore = true
        viewModel.loadNextChannel()
    }

    private fun onHideGuideClick(view: View) {
        hideGuide()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onWeatherDetailClick(view: View) {
        hideGuide()
        SensorsTracker.trackDailyWeather("查看天气详情（非按钮）")
        RouteExt.navigation("/weather/Weather15DayActivity")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onChangeBatchClick(view: View) {
        hideGuide()
        SensorsTracker.trackShortcutKey("换一批")
        // Jumps to the first item before starting a refresh.
        binding.rvNews.scrollToPosition(0)
        binding.refreshLayout.autoRefresh()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onMagnifierClick(view: View) {
        hideGuide()
        SensorsTracker.trackShortcutKey("放大镜")
        RouteExt.navigation("/tool/CameraActivity")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onFontScaleClick(view: View) {
        hideGuide()
        SensorsTracker.trackTextResizing("点击调整")
        FontScaleDialog.show(requireActivity(), false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onWeatherButtonClick(view: View) {
        hideGuide()
        SensorsTracker.trackDailyWeather("查看天气详情（按钮）")
        RouteExt.navigation("/weather/Weather15DayActivity")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onEmoticonClick(view: View) {
        hideGuide()
        SensorsTracker.trackShortcutKey("发表情")
        MessageBus.post("go_to_glass_fragment", 1)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    //参数要求不展开时直接切换到结束状态
    private fun transitionIfUnexpended() {
        // A missing arguments bundle or an absent key counts as false, so by default the motion
        // layout stays in its start state.
        if (arguments?.getBoolean("is_unexpend", false) == true)
            binding.motionLayout.transitionToEnd()
    }

    //资讯仅下拉刷新时替换，其余(首次/上拉加载更多)追加即可
    private fun onNewsLoaded(data: List<InfoDataBean>) {
        // Example: if a pull-down returns 0 items, the spinner still stops but the old items stay,
        // because replaceItems is skipped for empty data.
        if (refreshing) {
            refreshing = false
            binding.refreshLayout.finishRefresh()
            if (data.isNotEmpty())
                newsAdapter.replaceItems(data)
        } else {
            // Initial and paged results both land here; an empty page appends nothing but still
            // finishes a pending load-more.
            newsAdapter.appendItems(data)
            if (loadingMore) {
                loadingMore = false
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun onRealTimeWeather(realTimeBean: RealTimeBean) {
        // The temperature is concatenated as given, so a value of 23 shows as 23° in both the
        // large and the small label.
        val text: String = realTimeBean.temperature + "°"
        binding.layoutWeather.tvTemperature.text = text
        binding.layoutWeather.tvTemperatureSmall.text = text
        binding.layoutWeather.tvSkycon.text = realTimeBean.skycon
        // The description and the background colour are both derived from the same aqi value, so
        // they always match.
        binding.layoutWeather.tvAqi.text = AirQualityUtils.getAqiDesc(realTimeBean.aqi)
        binding.layoutWeather.tvAqi.setBackgroundResource(AirQualityUtils.getAqiBackground(realTimeBean.aqi))
    }

    /**
     * An empty hot-word list leaves the adapter untouched; a non-empty one goes through
     * updateItems, outside the paging flags.
     */
    private fun onHotWordsLoaded(data: List<InfoDataBean>) {
        if (data.isNotEmpty())
            newsAdapter.updateItems(data)
    }

    /**
     * The message payload is ignored; any post on show_guide_scroll reveals the overlay and starts
     * its animation, which keeps running until hideGuide is called.
     */
    private fun onShowGuideScroll(message: String) {
        binding.flGuideScroll.show()
        binding.guideAnimView.playAnimation()
    }

    /**
     * The observers are attached before loadWeather and loadChannels are called, so the first
     * results are delivered to them.
     */
    override fun initData() {
        //      资讯分页内容
        viewModel.contentData.observe(this, ::onNewsLoaded)

        //     天气信息
        viewModel.realTimeData.observe(this, ::onRealTimeWeather)

        //     热点词汇（拼接）
        viewModel.hotData.observe(this, ::onHotWordsLoaded)

        //     字体大小：已显示的行按新的字号重新绑定
        FontScaleManager.scaleData.observe(viewLifecycleOwner) { newsAdapter.notifyDataSetChanged() }

        //      天气信息
        viewModel.loadWeather()

        //      资讯分页内容
        viewModel.loadChannels()

        //         首次安装
        if (PrefsUtils.getBoolean("is_show_new_user_guide", true))
            // The dialog is opened with true here, unlike the font-scale button, which passes
            // false.
            FontScaleDialog.show(requireActivity(), true)

        // Bound to the view lifecycle, so messages stop being delivered once the view is
        // destroyed.
        MessageBus.observe<String>("show_guide_scroll", viewLifecycleOwner, ::onShowGuideScroll)

        transitionIfUnexpended()
    }

    /**
     * Called from every click handler, from the adapter's callback and when the user starts
     * dragging the list.
     */
    fun hideGuide() {
        binding.guideAnimView.cancelAnimation()
        binding.flGuideScroll.hide()
    }

    override fun initView() {
        newsAdapter = NewsAdapter(requireActivity()) {
            hideGuide()
        }
        binding.rvNews.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNews.adapter = newsAdapter
        binding.rvNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a user drag counts; programmatic moves such as scrollToPosition do not
                // enter the dragging state and leave the guide visible.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideGuide()
                    SensorsTracker.trackSlidingView("新闻")
                }
            }
        })

        //        分页事件
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }

        //        天气区域
        binding.layoutWeather.weatherArea.setOnClickListener {
            onHideGuideClick(it)
        }

        binding.layoutWeather.weatherDetailArea.setOnClickListener {
            onWeatherDetailClick(it)
        }

        //        换一批
        binding.tvChangeBatch.setOnClickListener {
            onChangeBatchClick(it)
        }

        //        放大镜
        binding.ivMagnifier.setOnClickListener {
            onMagnifierClick(it)
        }

        //        字体调节
        binding.layoutWeather.tvFontScale.setOnClickListener {
            onFontScaleClick(it)
        }

        //      天气页面-查看详情按钮
        binding.layoutWeather.tvWeatherDetail.setOnClickListener {
            onWeatherButtonClick(it)
        }

        //        表情
        binding.ivEmoticon.setOnClickListener {
            onEmoticonClick(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hot words are fetched again on every resume, including the first one, in addition to
        // each pull-down refresh.
        viewModel.loadHotWords()
    }

    /**
     * The binding is inflated without the container, so the parent's layout params are not applied
     * at inflation.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater)

}
