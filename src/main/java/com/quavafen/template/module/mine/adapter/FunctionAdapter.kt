/*
 * Shows a list of FunctionInfo entries as icon-and-title rows and reports taps by the entry's id
 * rather than its position. setItems replaces the whole list and redraws every row. The click
 * listener is passed in at bind time, so rows bound before setOnItemClickListener is called keep
 * the old, possibly null, listener until they are bound again.
 */
package com.quavafen.template.module.mine.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R

class FunctionAdapter : RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder>() {

    /**
     * id is the value handed to the click listener. Nothing here checks that ids are unique, so
     * two rows may report the same id.
     */
    data class FunctionInfo(
        val id: Int,
        val iconId: Int,
        val title: String,
    )

    private val items = mutableListOf<FunctionInfo>()

    /**
     * Copies the entries into the adapter's own list, so adding to or removing from the caller's
     * list later has no effect. An empty list clears every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(info: List<FunctionInfo>) {
        items.clear()
        items.addAll(info)
        notifyDataSetChanged()
    }

    private var onItemClickListener: ((itemId: Int) -> Unit)? = null

    /** 设置item点击回调 */
    fun setOnItemClickListener(listener: (itemId: Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycle_item_function, parent, false)
        return FunctionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int = items.size

    /** RecyclerView的ViewHolder类 */
    class FunctionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)

        /**
         * Sets a new click listener on each bind, replacing the one left by the row's previous
         * entry, so a recycled row reports its current id.
         */
        fun bind(info: FunctionInfo, listener: ((itemId: Int) -> Unit)?) {
            iconView.setImageResource(info.iconId)
            titleView.text = info.title

            // 点击事件处理
            itemView.setOnClickListener {
                listener?.invoke(info.id)
            }
        }
    }
}
