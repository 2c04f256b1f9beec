/*
 * Backs a header-less RecyclerView in which every position is a meme bound with the shared click
 * listener. Items live in a mutable list; addMemes appends, replaceMemes swaps the whole list, and
 * clearMemes empties it, each followed by a full notifyDataSetChanged.
 */
package com.quavafen.template.module.glass.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.quavafen.template.module.glass.holder.GlassMemeViewHolder
import com.tools.base.bean.MemeBean

/**
 * A meme-only list with no header. Every position is bound as a meme; the placeholder at index 0
 * is cleared (clearMemes) before the first page.
 */
class MemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Until cleared or replaced, the single blank entry renders one row whose empty sourceUrl
     * makes the holder skip the image and listeners.
     */
    private val memes = mutableListOf<MemeBean>(MemeBean())

    private var clickListener: ((Int, String) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun addMemes(info: List<MemeBean>) {
        memes.addAll(info)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearMemes() {
        // Leaves a count of 0, so nothing is bound until memes arrive.
        memes.clear()
        notifyDataSetChanged()
    }

    fun getClickListener() = clickListener

    @SuppressLint("NotifyDataSetChanged")
    fun replaceMemes(info: List<MemeBean>) {
        // Unlike the header adapters, no placeholder is re-added, so positions map straight onto
        // the given list.
        this.memes.clear()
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
        if (holder is GlassMemeViewHolder) {
            holder.bind(memes[position], clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MEME -> GlassMemeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_tool_meme, parent, false)
            )
            else -> throw Exception("NewsAdapter 不支持的页面类型 -> viewType = $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Constant for every position; onCreateViewHolder throws for any other type.
        return VIEW_TYPE_MEME
    }

    companion object {
        private const val VIEW_TYPE_MEME = 2
    }

}
