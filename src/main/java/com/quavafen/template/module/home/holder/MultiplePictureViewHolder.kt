/*
 * Binds a news row that has three thumbnails: the title, the author with update time, font-scaled
 * text sizes and three center-cropped Glide images. A tap calls the adapter's callback and records
 * a detail click with the city, the channel source derived from channelName, a row-type label and
 * the title. It then records a state event and lets the InfoData handle the click on the row's
 * view.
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
import com.obraren.content.info.InfoData
import com.obraren.weather.util.dpToPx
import com.obraren.weather.util.LocationUtils
import unnamed.SensorsTracker
import unnamed.ValueProducer

/**
 * <pre>
 * desc   : 三图资讯
 * </pre>
 */
class MultiplePictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_news_title)
    private val timeView: TextView = itemView.findViewById(R.id.tv_release_time)

    private val firstImage: ImageView = itemView.findViewById(R.id.iv_thumbnail_first)

    private val secondImage: ImageView = itemView.findViewById(R.id.iv_thumbnail_second)

    private val thirdImage: ImageView = itemView.findViewById(R.id.iv_thumbnail_third)

    private fun dispatchClick(
        onItemClick: ValueProducer<Unit>,
        holder: MultiplePictureViewHolder,
        infoBean: InfoDataBean,
        info: InfoData
    ) {
        onItemClick()
        SensorsTracker.trackInforDetailsClick(
            LocationUtils.getCityName(holder.itemView.context),
            infoBean.channelName.inforChannelSource(),
            "三图",
            info.title
        )

        SensorsTracker.trackTopSearchState("点击查看咨询详情")
        info.onClick(holder.itemView)
    }


    /**
     * @param infoBean [InfoDataBean]
     * @param onItemClick 每次点击都会回调该事件
     */
    fun bind(infoBean: InfoDataBean, onItemClick: ValueProducer<Unit>) {
        // A row with no data leaves its views untouched.
        infoBean.infoDataValue?.let {
            // The title is trimmed of surrounding whitespace before display.
            titleView.text = it.title.trim()
            timeView.text = "${it.author} ${it.updateTime}"
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.dpToPx() * FontScaleManager.getScale())
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.dpToPx() * FontScaleManager.getScale())
            // NewsAdapter gives this holder only to non-video items with at least three small
            // images, and images past the third are not shown, e.g. five images show indexes 0–2.
            if (it.smallImages.size >= 3) {
                Glide.with(itemView.context).load(it.smallImages[0]).centerCrop().into(firstImage)
                Glide.with(itemView.context).load(it.smallImages[1]).centerCrop().into(secondImage)
                Glide.with(itemView.context).load(it.smallImages[2]).centerCrop().into(thirdImage)
            }
            // The listener's parameter is named _, so it still refers to the bound InfoData, which
            // dispatchClick receives.
            itemView.setOnClickListener { _ ->
                dispatchClick(onItemClick, this, infoBean, it)
            }
        }
    }

}
