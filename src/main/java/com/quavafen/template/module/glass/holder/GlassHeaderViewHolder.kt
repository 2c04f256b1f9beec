/*
 * Handles the header row's two click targets, the text and the image. Each handler records an
 * analytics event with its own label, then opens the camera screen through ARouter and reports the
 * view click to the SensorsData SDK.
 */
package com.quavafen.template.module.glass.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.R
import unnamed.SensorsTracker

class GlassHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * A layout lacking these ids makes findViewById return null, which throws when assigned to
     * these non-null properties.
     */
    private val openGlassText: TextView = itemView.findViewById(R.id.tv_open_glass)
    private val openGlassImage: ImageView = itemView.findViewById(R.id.iv_open_glass)

    @SensorsDataInstrumented
    private fun openCameraNow(view: View) {
        SensorsTracker.trackMagnifyingLens("立即放大点击")
        ARouter.getInstance().build("/tool/CameraActivity").navigation()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun openCameraFromImage(view: View) {
        SensorsTracker.trackMagnifyingLens("图片点击")
        ARouter.getInstance().build("/tool/CameraActivity").navigation()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Called on every bind; each setOnClickListener replaces the previous listener, so repeated
     * binds do not stack handlers.
     */
    fun bindClickListeners() {
        openGlassText.setOnClickListener {
            openCameraNow(it)
        }
        openGlassImage.setOnClickListener {
            openCameraFromImage(it)
        }
    }
}
