/*
 * Shows a vertical list of tool cards plus three fixed entry buttons, and sends each tap to
 * another screen or to the home page. initView first gives the list a linear layout manager and
 * the card adapter, then records a page-shown event, then wires the settings, news and weather
 * entries. Each click handler follows the same order: it records its own analytics event, then
 * navigates or posts a bus message, and finally reports the click to the Sensors auto-tracker.
 */
package com.quavafen.template.module.tool

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.databinding.FragmentToolBoxBinding
import com.quavafen.template.module.tool.adapter.ToolBoxAdapter
import com.tools.base.utils.ext.RouteExt
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.MessageBus

import unnamed.RoutePaths
import unnamed.SensorsTracker

/**
 * Registered under a router path constant, so other modules can get this fragment by path instead
 * of by class.
 */
@Route(path = RoutePaths.TOOL_BOX_FRAGMENT_PATH)
class ToolBoxFragment : AbstractFragment<FragmentToolBoxBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentToolBoxBinding {
        return FragmentToolBoxBinding.inflate(inflater)
    }

    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets the host activity, not the fragment, because the ad card needs an
            // Activity to load and show its ad.
            adapter = ToolBoxAdapter(requireActivity())
        }

        SensorsTracker.trackAlmanacEntry("工具箱页面", "展示")

        // Settings is wired here and news and weather in bindListeners. All three listeners are
        // set once for each initView call.
        binding.settingEntry.setOnClickListener {
            onSettingsClicked(it)
        }
        bindListeners()
    }

    override fun initData() {
    }

    private fun bindListeners() {
        binding.newsEntry.setOnClickListener { onNewsClicked(it) }
        binding.weatherEntry.setOnClickListener { onWeatherClicked(it) }
    }

    @SensorsDataInstrumented
    private fun onWeatherClicked(v: View) {
        SensorsTracker.trackShortcutKey("听天气")
        // Opens the 15-day weather screen and passes isAutoPlayReport = true as a key/value extra.
        RouteExt.navigation("/weather/Weather15DayActivity", "isAutoPlayReport" to true)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onNewsClicked(v: View) {
        SensorsTracker.trackShortcutKey("看资讯")
        // Posts the value 1 on the "go_to_home_fragment" channel instead of navigating. Whatever
        // listens on that channel decides what the 1 selects.
        MessageBus.post("go_to_home_fragment", 1)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onSettingsClicked(v :View){
        // Uses the install-page tracker, not the shortcut-key tracker that the news and weather
        // entries use.
        SensorsTracker.trackInstallPage("设置页入口点击")
        RouteExt.navigation("/mine/MineActivity")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun refresh() {

    }
}
