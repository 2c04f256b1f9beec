/*
 * Binds one hot-word row, taking its rank number and color from the adapter position and its title
 * from the item's data. A tap runs the adapter's callback, records the city and title with
 * SensorsTracker, then navigates to the detail route with a search URL built from the title.
 */
package com.quavafen.template.module.home.holder

import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.quavafen.template.module.home.InfoDataBean
import com.tools.base.function.fontscale.FontScaleManager
import com.tools.base.utils.ext.RouteExt
import com.obraren.content.info.InfoData
import com.obraren.weather.util.dpToPx
import com.obraren.weather.util.LocationUtils
import unnamed.SensorsTracker
import unnamed.ValueProducer

class HotWordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_hot_title)

    private val rankView: TextView = itemView.findViewById(R.id.tv_sort)


    /**
     * Positions 0, 1 and 2 each get their own color, and every later rank shares one color.
     */
    private fun rankColor(index: Int): Int {
        return when (index) {
            0 -> Color.parseColor("#FF3434")
            1 -> Color.parseColor("#FF7D00")
            2 -> Color.parseColor("#FFAF05")
            else -> Color.parseColor("#999999")
        }

    }

    private fun dispatchClick(
        onItemClick: ValueProducer<Unit>,
        holder: HotWordViewHolder,
        bean: InfoData,
        url: String
    ) {
        // The adapter callback runs before tracking and navigation.
        onItemClick()
        SensorsTracker.trackTopSearchDetails(LocationUtils.getCityName(holder.itemView.context), bean.hotTitle)
        RouteExt.navigation(
            "/news/HotWordDetailActivity", "url" to url
        )
    }

    fun bind(position: Int, infoBean: InfoDataBean, onItemClick: ValueProducer<Unit>) {
        // Nothing is set when the item has no data.
        infoBean.infoDataValue?.let { data ->
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.dpToPx() * FontScaleManager.getScale())
            rankView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22.dpToPx() * FontScaleManager.getScale())
            rankView.setTextColor(rankColor(position))
            // Ranks are one-based, e.g. position 0 shows "1.".
            rankView.text = "${position + 1}."
            titleView.text = data.hotTitle
            // The detail page receives a search URL built from the title, encoded as a query value.
            var url = "https://www.baidu.com/s?wd=" + Uri.encode(data.hotTitle)

            itemView.setOnClickListener {
                dispatchClick(onItemClick, this, data, url)
            }
        }
    }
}
