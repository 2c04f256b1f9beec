/*
 * Drives the same header-plus-memes list as GlassAdapter, with the same placeholder at index 0 and
 * the same notify-everything updates, but the header row is inflated from a different layout.
 * Header holders wire their own navigation clicks, while meme holders get their item and this
 * adapter's click listener. addMemes appends after whatever is already loaded; replaceMemes
 * rebuilds from a fresh placeholder, so the header row survives both.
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

/**
 * Position 0 is the layout_fake_glass header row (the placeholder's entry); every other position is
 * a meme.
 */
class GlassFakeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index 0 is never a real meme; onBindViewHolder never reads it because position 0 always
     * yields a header holder.
     */
    private val memes = mutableListOf<MemeBean>(MemeBean())

    /**
     * Handed to each meme holder at bind time.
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
        // Without this blank, memes[0] would be hidden behind the header and the counts would be
        // one short.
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
            // GlassHeaderViewHolder looks up its two views by id at construction, so this layout
            // must contain both or creation fails.
            VIEW_TYPE_HEADER -> GlassHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_fake_glass, parent, false)
            )
            VIEW_TYPE_MEME -> GlassMemeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_tool_meme, parent, false)
            )
            else -> throw Exception("NewsAdapter 不支持的页面类型 -> viewType = $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header; with 5 entries, positions 1 to 4 are memes.
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_MEME
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_MEME = 2
    }

}
