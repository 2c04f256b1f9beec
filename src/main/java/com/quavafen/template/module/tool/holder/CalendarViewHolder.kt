/*
 * Makes the whole calendar card clickable. bindClick sets a listener on the item view that records
 * a click event, opens the calendar detail screen through ARouter, and then reports the click to
 * the Sensors auto-tracker.
 */
package com.quavafen.template.module.tool.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.SensorsTracker

class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @SensorsDataInstrumented
    private fun openCalendarDetail(v: View) {
        //点击上报
        SensorsTracker.trackAlmanacEntry("工具箱页面", "点击")
        ARouter.getInstance().build("/calendar/CalendarDetailActivity")
            .navigation()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun bindClick() {
        itemView.setOnClickListener {
            openCalendarDetail(it)
        }
    }
}
