/*
 * Backs a RecyclerView whose row 0 is a header and whose later rows are memes. The list starts
 * with one blank MemeBean that stands in for the header, so memes[i] lines up with adapter
 * position i. getItemViewType picks the header type for position 0, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder dispatches by holder class. Every change calls
 * notifyDataSetChanged, so all visible rows are rebound.
 */
package com.quavafen.template.module.glass.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.quavafen.template.module.glass.holder.GlassHeaderViewHolder
import com.quavafen.template.module.glass.holder.GlassMemeViewHolder
import com.tools.base.bean.MemeBean

class GlassAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The blank entry takes index 0 so the header counts in getItemCount; without it every meme
     * would shift by one and the last would never show.
     */
    private val memes = mutableListOf<MemeBean>(MemeBean())

    /**
     * Read at bind time, so a listener set later reaches rows only once they are rebound.
     */
    private var clickListener: ((Int, String) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun addMemes(info: List<MemeBean>) {
        memes.addAll(info)
        notifyDataSetChanged()
    }

    fun getClickListener() = clickListener

    @SuppressLint("NotifyDataSetChanged")
    fun replaceMemes(info: List<MemeBean>) {
        this.memes.clear()
        // Re-adding the blank keeps the header at position 0 after a clear, e.g. replacing with 3
        // memes gives 4 rows.
        this.memes.add(MemeBean())
        memes.addAll(info)
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ((Int, String) -> Unit)?) {
        this.clickListener = listener
    }

    override fun getItemCount(): Int {
        return memes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GlassHeaderViewHolder) {
            holder.bindClickListeners()
        } else if (holder is GlassMemeViewHolder) {
            holder.bind(memes[position], clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> GlassHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_tool_header, parent, false)
            )
            VIEW_TYPE_MEME -> GlassMemeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_tool_meme, parent, false)
            )
            else -> throw Exception("NewsAdapter 不支持的页面类型 -> viewType = $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_MEME
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_MEME = 2
    }

}
