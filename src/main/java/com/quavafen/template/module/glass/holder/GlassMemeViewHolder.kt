/*
 * Binds one meme row: loads its image with rounded corners and routes save and share taps to a
 * listener owned by the adapter. The listener receives an action code and the meme's sourceUrl,
 * and each tap is also reported to the SensorsData SDK.
 */
package com.quavafen.template.module.glass.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.R
import com.tools.base.bean.MemeBean
import com.obraren.weather.util.DensityUtils

class GlassMemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val memeImage: ImageView = itemView.findViewById(R.id.iv_weather_report)
    private val saveLayout: LinearLayout = itemView.findViewById(R.id.ll_save)
    private val shareLayout: LinearLayout = itemView.findViewById(R.id.ll_share)

    @SensorsDataInstrumented
    private fun onSaveClick(listener: ((Int, String) -> Unit)?, meme: MemeBean, view: View) {
        // Save reports code 2 so the single listener can tell it apart from share.
        listener?.invoke(2, meme.sourceUrl)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onShareClick(listener: ((Int, String) -> Unit)?, meme: MemeBean, view: View) {
        // Share reports code 1 with the same URL.
        listener?.invoke(1, meme.sourceUrl)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * An item with a null or empty sourceUrl gets no image load and no listeners. A recycled
     * holder drops the image and listeners that the previous bind set.
     */
    fun bind(meme: MemeBean, listener: ((Int, String) -> Unit)?) {
        // Clearing here stops a recycled holder from showing the previous item's image or firing
        // its clicks.
        if (TextUtils.isEmpty(meme.sourceUrl)) {
            Glide.with(itemView.context).clear(memeImage)
            saveLayout.setOnClickListener(null)
            shareLayout.setOnClickListener(null)
            return
        }
        if (meme.sourceUrl.isNotEmpty()) {
            // The 12 is in dp; DensityUtils converts it to pixels before it becomes the corner
            // radius.
            Glide.with(itemView.context)
                .load(meme.sourceUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dp2px(12))))
                .into(memeImage)
            // The lambdas capture this meme and listener, so rebinding is what points a recycled
            // row at its new item.
            saveLayout.setOnClickListener {
                onSaveClick(listener, meme, it)
            }
            shareLayout.setOnClickListener {
                onShareClick(listener, meme, it)
            }
        }
    }
}
