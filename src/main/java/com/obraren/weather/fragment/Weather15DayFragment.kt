/*
 * Shows a city's weather details in a vertical list, with pull-to-refresh and a spoken weather
 * report. Loading starts in lazyFetchData, which reads the city code and name, builds the views,
 * then fetches weather through WeatherRepository. Each successful fetch fills the adapter, stores
 * the real-time data used for speech, and may speak it when the auto-report argument is set. The
 * speech animation follows TTSManager through a static listener, which this fragment installs and
 * later clears.
 */
package com.obraren.weather.fragment

import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tools.base.function.tts.TTSManager
import com.tools.base.utils.ext.bundle
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.R
import com.obraren.weather.adapter.WeatherDetailAdapter
import com.obraren.weather.model.bean.GeneralWeatherBean
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.weather.util.AirQualityUtils
import com.obraren.weather.util.LocationUtils
import com.obraren.weather.view.CommonActionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import unnamed.SensorsTracker
import unnamed.WeatherRepository

@Route(path = "/weather/fragment/Weather15DayFragment")
internal class Weather15DayFragment: LayoutBaseFragment() {

    companion object {

        private const val autoReportKey = "KEY_IS_AUTO_REPORT"

        @JvmOverloads
        @JvmStatic
        fun newInstance(isAutoReport: Boolean): Weather15DayFragment = Weather15DayFragment().apply { bundle(autoReportKey to isAutoReport) }
    }

    private var cityCode: String? = null
    private var title: String? = null
    /**
     * Off when the fragment is made without the flag (through its own route).
     */
    private val autoReportFlag by lazy(LazyThreadSafetyMode.NONE) {
        // A missing argument or a non-Boolean value both give false.
        arguments?.get(autoReportKey) as? Boolean ?: false
    }
    private var adapter: WeatherDetailAdapter? = null
    private var realTimeBean: RealTimeBean? = null
    private val lottie_weather_report get() = view?.findViewById<LottieAnimationView>(R.id.lottie_weather_report)
    private val content_recycler_view get() = requireView().findViewById<RecyclerView>(R.id.content_recycler_view)
    private val actionbar get() = view?.findViewById<View>(R.id.actionbar)
    private val refreshLayout get() = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    override fun getLayoutId() = R.layout.weather_15day_fragment

    override fun lazyFetchData() {
        super.lazyFetchData()

        // These must be set before initView and initData, because setupActionBar reads title and
        // fetchWeather reads cityCode.
        cityCode = LocationUtils.getCityCode(context)
        title = LocationUtils.getCityName(context)
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is static and calls requireActivity, so it must not outlive this view.
        TTSManager.onStateChangeListener = null
    }

    private fun isAutoReport() = autoReportFlag

    private fun initTts() {
        // The callback touches views, so it is posted to the UI thread.
        TTSManager.onStateChangeListener = { state ->
            requireActivity().runOnUiThread {
                if (state == TTSManager.State.PLAYING) {
                    playReportAnimation()
                } else {
                    playUnreportAnimation()
                }
            }
        }

        // Matches the animation to speech that was already playing before this listener was set.
        if (TTSManager.isPlaying()) {
            playReportAnimation()
        }

        lottie_weather_report?.setOnClickListener {
            speakWeather()
        }
    }

    private fun initData() {
        showLoadingDialog()

        fetchWeather()
    }

    private fun fetchWeather() {
        // This call runs on first load and on every pull-to-refresh, so with the auto-report flag
        // the report is spoken again after each refresh.
        WeatherRepository.getInstance().fetchGeneralWeather(cityCode, object : IResponse<GeneralWeatherBean> {
            override fun onSuccess(data: GeneralWeatherBean?) {
                // Must be stored before autoReport, because speakWeather reads it.
                realTimeBean = data?.realTimeWeather
                autoReport()
                // Closes both the refresh spinner and the loading dialog, on success and on
                // failure alike.
                finishRefresh()

                adapter?.setWeatherBean(data)

                data?.forecast15DayWeathers ?: return
            }

            override fun onFailure(status: String?, msg: String?) {
                finishRefresh()
            }
        })
    }

    private fun autoReport() {
        if (isAutoReport()) {
            // Nothing is spoken if the response had no real-time data.
            realTimeBean?.let { speakWeather() }
        }
    }

    private fun initView() {
        initTts()
        setupActionBar()
        setupListeners()

        content_recycler_view?.let {
            it.layoutManager = LinearLayoutManager(it.context).apply { orientation = RecyclerView.VERTICAL }
            adapter = WeatherDetailAdapter()
            it.adapter = adapter
        }

        content_recycler_view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The tracking event fires each time scrolling stops with the last item fully
                // visible. For example, with 5 items it fires when position 4 is fully shown. With
                // no items, the last visible position is NO_POSITION (-1), which also equals
                // itemCount - 1.
                val layoutManager = content_recycler_view.layoutManager as LinearLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    SensorsTracker.trackAlmanacEntry("天气详情页", "展示")
                }
            }
        })
    }

    private fun setupListeners() {
        (actionbar as? CommonActionBar)?.setBackButtonOnClickListener {
            requireActivity().onBackPressed()
        }
        refreshLayout?.apply {
            // The list is loaded whole, so only pull-down refresh is offered.
            setEnableLoadMore(false)
            setOnRefreshListener {
                fetchWeather()
            }
        }
    }

    private fun setupActionBar() {
        (actionbar as? CommonActionBar)?.let {
            it.initStyle()
            it.setTitle(title)
            it.setLineVisibility(View.GONE)

            it.setTitleColor("#ffffff")
            it.setBarBackgroundColor("#29A9FF")
            it.setBarBackgroundResource(R.drawable.bg_blue_weather_info)

            it.backButton?.let {
                it.setPadding(0, 0, 0, 0)
                it.setImageResource(R.drawable.ic_arrow_white)
                (it.layoutParams as? RelativeLayout.LayoutParams)?.also {
                    // Margins in LayoutParams are in pixels, not dp.
                    it.leftMargin = 10
                    it.bottomMargin = 10
                }
                // Assigning the params back calls requestLayout, so the changed margins take
                // effect.
                it.layoutParams = it.layoutParams
            }
        }
    }

    private fun finishRefresh() {
        refreshLayout?.apply {
            finishRefresh()
        }
        hideLoadingDialog()
    }

    private fun speakWeather() {
        realTimeBean?.let {
            // The city name is read again from LocationUtils instead of using title. The AQI
            // number is turned into a description before it is passed on.
            TTSManager.playWeatherTTS(LocationUtils.getCityName(requireContext()), it.skycon, AirQualityUtils.getAqiDesc(it.aqi), it.temperature.toString())
        }
    }

    private fun playReportAnimation() {
        lottie_weather_report?.setAnimation(R.raw.weather_report)
        // Both animations loop until the next TTS state change swaps them; they differ only in the
        // raw resource.
        lottie_weather_report?.repeatCount = ValueAnimator.INFINITE
        lottie_weather_report?.playAnimation()
    }

    private fun playUnreportAnimation() {
        lottie_weather_report?.setAnimation(R.raw.weather_unreport)
        lottie_weather_report?.repeatCount = ValueAnimator.INFINITE
        lottie_weather_report?.playAnimation()
    }
}
