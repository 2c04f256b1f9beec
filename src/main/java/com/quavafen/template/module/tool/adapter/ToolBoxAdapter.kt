/*
 * Gives a RecyclerView a fixed list of four cards: a browser entry, a calendar entry, a tips card
 * and an ad card, in that order. itemTypes is the only data, so a position maps straight to a view
 * type. onCreateViewHolder picks the holder class for that type, and onBindViewHolder checks the
 * holder's class to either wire its click or load its ad.
 */
package com.quavafen.template.module.tool.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.R
import com.quavafen.template.module.tool.holder.CalendarViewHolder
import com.quavafen.template.module.tool.holder.TipsViewHolder
import com.quavafen.template.module.tool.holder.ToolBoxAdViewHolder
import com.quavafen.template.module.tool.holder.ToolBoxBrowserViewHolder

class ToolBoxAdapter(val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_CALENDAR = 1
        private const val VIEW_TYPE_TIPS = 2
        private const val VIEW_TYPE_AD = 3
        private const val VIEW_TYPE_BROWSER = 4
    }

    /**
     * The order here is the order on screen. For example, position 0 gives type 4, which
     * onCreateViewHolder turns into a browser holder. A new card needs both a type here and a
     * branch in onCreateViewHolder.
     */
    private val itemTypes = listOf(
        VIEW_TYPE_BROWSER,
        VIEW_TYPE_CALENDAR,
        VIEW_TYPE_TIPS,
        VIEW_TYPE_AD
    )

    override fun getItemCount(): Int = itemTypes.size

    override fun getItemViewType(position: Int): Int = itemTypes[position]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The tips holder matches no branch and stays as it was inflated. The ad holder reloads
        // its ad on every bind, including when a recycled holder is bound again.
        when (holder) {
            is CalendarViewHolder -> holder.bindClick()
            is ToolBoxAdViewHolder -> holder.bind(activity)
            is ToolBoxBrowserViewHolder -> holder.bindClick()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The calendar holder has no create factory, so it is inflated here with attachToRoot
            // false and RecyclerView attaches the view itself.
            VIEW_TYPE_CALENDAR -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.recycle_item_tool_box_calendar,
                    parent,
                    false
                )
                CalendarViewHolder(view)
            }

            VIEW_TYPE_TIPS -> {
                TipsViewHolder.create(parent)
            }

            VIEW_TYPE_AD -> {
                ToolBoxAdViewHolder.create(parent)
            }

            VIEW_TYPE_BROWSER -> {
                ToolBoxBrowserViewHolder.create(parent)
            }

            else -> {
                // Only a type missing from the companion constants reaches this branch, and
                // itemTypes holds none.
                throw Exception("NewsAdapter 不支持的页面类型 -> viewType = ${viewType}")
            }
        }
    }

}
