/*
 * Makes the browser card open the browser screen. create inflates the card layout without
 * attaching it. bindClick puts a listener on the whole item view that records a browser-search
 * click, navigates by route path, and then reports the click to the Sensors auto-tracker.
 */
package com.quavafen.template.module.tool.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.R
import com.tools.base.utils.ext.RouteExt

import kotlin.jvm.JvmStatic

import unnamed.SensorsTracker

class ToolBoxBrowserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): ToolBoxBrowserViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.recycle_item_tool_box_brower,
                parent,
                false
            )
            return ToolBoxBrowserViewHolder(view)
        }
    }

    @SensorsDataInstrumented
    private fun onBrowserClicked(v :View){
        SensorsTracker.trackBrowserSearchClick("工具箱tab入口点击")
        RouteExt.navigation("/browser/ActivityBrowser")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Runs on every bind. Setting the listener again replaces the earlier one, so binding a holder
     * again does not stack handlers.
     */
    fun bindClick() {
        itemView.setOnClickListener{
            onBrowserClicked(it)
        }
    }
}
