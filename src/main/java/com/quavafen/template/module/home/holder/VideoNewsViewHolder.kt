/*
 * Fills one video news row: a title, an author and time line, and a thumbnail with a play icon.
 * from inflates the row layout. bind refreshes the views of the recycled holder and sets a click
 * listener that calls the caller's callback, sends two tracking events, and then calls the item's
 * own onClick. When there is no thumbnail URL, the thumbnail and the play icon are hidden
 * together.
 */
package com.quavafen.template.module.home.holder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavafen.template.R
import com.quavafen.template.module.home.InfoDataBean
import com.tools.base.function.fontscale.FontScaleManager
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.inforChannelSource
import com.obraren.weather.util.LocationUtils
import com.obraren.weather.util.sp
import unnamed.SensorsTracker
import kotlin.jvm.JvmStatic

class VideoNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_news_title)

    private val timeView: TextView = itemView.findViewById(R.id.tv_release_time)

    private val ivThumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)

    private val ivVideoPlay = itemView.findViewById<ImageView>(R.id.iv_video_play)

    companion object {
        @JvmStatic
        fun from(parent: ViewGroup): VideoNewsViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recycle_item_news_video, parent, false)

            return VideoNewsViewHolder(view)
        }
    }

    fun bind(infoBean: InfoDataBean, onItemClick: () -> Unit) {
        // A null infoDataValue leaves the recycled row showing the previous item, including its
        // click listener.
        val info = infoBean.infoDataValue ?: return

        // 标题
        titleView.text = info.title.trim()

        // The sizes are set as pixels, so an 18.sp title with a scale of 1.5 is drawn at 1.5 times
        // the px value of 18.sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.sp * FontScaleManager.getScale())
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.sp * FontScaleManager.getScale())

        timeView.text = info.author + " " + info.updateTime

        // The thumbnail and the play icon always change together, so the icon never shows without
        // a picture.
        if (info.videoThumbImage.isNotEmpty()) {
            ivThumbnail.visibility = View.VISIBLE
            ivVideoPlay.visibility = View.VISIBLE
            Glide.with(itemView.context)
                .load(info.videoThumbImage).centerCrop().into(ivThumbnail)
        } else {
            ivThumbnail.hide()
            ivVideoPlay.hide()
        }

        itemView.setOnClickListener {
            onItemClick.invoke()
            // The label is fixed to the video label, even when the thumbnail was hidden above.
            SensorsTracker.trackInforDetailsClick(
                LocationUtils.getCityName(itemView.context),
                infoBean.channelName.inforChannelSource(),
                "视频",
                info.title
            )
            SensorsTracker.trackTopSearchState("点击查看咨询详情")
            // The item's own click handling runs last, after the callback and both tracking calls.
            info.onClick(itemView)
        }
    }

}
