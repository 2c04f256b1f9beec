/*
 * Fills one news row with a title, an author and time line, and at most one thumbnail. bind sets
 * every view on each call because the holder is recycled, then installs a click listener that runs
 * the caller's callback, records two tracking events, and finally hands off to the item's own
 * onClick.
 */
package com.quavafen.template.module.home.holder

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavafen.template.R
import com.quavafen.template.module.home.InfoDataBean
import com.tools.base.function.fontscale.FontScaleManager
import com.tools.base.utils.ext.inforChannelSource
import com.obraren.weather.util.LocationUtils
import com.obraren.weather.util.sp
import unnamed.SensorsTracker

class SinglePictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_news_title)

    private val timeView: TextView = itemView.findViewById(R.id.tv_release_time)

    private val thumbnailView: ImageView = itemView.findViewById(R.id.iv_thumbnail)

    /**
     * This layout has a play icon, but this row never shows video, so the icon is hidden once here
     * and bind never changes it.
     */
    init {
        (itemView.findViewById(R.id.iv_video_play) as ImageView).visibility = View.GONE
    }

    fun bind(infoBean: InfoDataBean, onItemClick: () -> Unit) {
        // With no infoDataValue, bind returns before touching any view or listener, so a recycled
        // row keeps the previous item's content and click action.
        val info = infoBean.infoDataValue ?: return

        // 标题
        titleView.text = info.title.trim()


        // Author and update time are joined with a single space.
        timeView.text = info.author + " " + info.updateTime

        // The size is passed as pixels, so 18.sp must already be in px. With a scale of 1.2 the
        // title becomes 1.2 times that value.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.sp * FontScaleManager.getScale())
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.sp * FontScaleManager.getScale())

        // Only images[0] is loaded. Both branches set visibility so a recycled row does not keep a
        // thumbnail from an earlier item.
        if (info.images.size > 0) {
            thumbnailView.visibility = View.VISIBLE
            Glide.with(itemView.context)
                .load(info.images[0]).centerCrop().into(thumbnailView)
        } else {
            thumbnailView.visibility = View.GONE
        }

        itemView.setOnClickListener {
            onItemClick.invoke()
            // The image label uses the same size check as the thumbnail branch, so it matches what
            // the row showed.
            SensorsTracker.trackInforDetailsClick(
                LocationUtils.getCityName(itemView.context),
                infoBean.channelName.inforChannelSource(),
                if (info.images.size > 0) "单图" else "无图",
                info.title
            )
            SensorsTracker.trackTopSearchState("点击查看咨询详情")
            info.onClick(itemView)
        }
    }

}
