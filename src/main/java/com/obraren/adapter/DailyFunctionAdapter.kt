/*
 * Shows a list of function entries, each an icon and a title, in a RecyclerView and reports taps
 * by entry id. updateItems replaces the whole list and rebinds every row. The callback from
 * setOnItemClickListener is handed to each row only when that row is bound, so a callback set
 * after rows are bound reaches them only on their next bind. Each tap is also recorded by the
 * analytics SDK.
 */
package com.obraren.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.variant_dailywatch.R

class DailyFunctionAdapter: RecyclerView.Adapter<DailyFunctionAdapter.FunctionViewHolder>() {

    data class FunctionInfo(val id:Int, val iconId:Int, val title:String)

    private val items = mutableListOf<FunctionInfo>()
    /**
     * Null until setOnItemClickListener is called; until then taps are only tracked, not reported.
     */
    private var listener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.daily_recycle_item_function, parent, false)
        return FunctionViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(info: List<FunctionInfo>) {
        items.clear()
        items.addAll(info)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount(): Int = items.size

    class FunctionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)

        fun bind(info: FunctionInfo, listener: ((Int) -> Unit)?) {
            icon.setImageResource(info.iconId)
            titleView.text = info.title
            itemView.setOnClickListener {
                // Reports the entry id rather than the row position, so the callback stays correct
                // if the order of entries changes.
                listener?.invoke(info.id)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
