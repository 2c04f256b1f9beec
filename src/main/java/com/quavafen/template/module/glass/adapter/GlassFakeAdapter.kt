package com.quavafen.template.module.glass.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.quavafen.template.module.glass.holder.GlassHeaderViewHolder
import com.tools.base.bean.MemeBean

/**
 * Every position inflates layout_fake_glass as a header row, so each list entry, placeholder
 * included, gives one header.
 */
class GlassFakeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The single placeholder keeps the item count at 1 until memes are added.
     */
    private val memes = mutableListOf<MemeBean>(MemeBean())

    /**
     * Stored and returned, but never passed to a holder here.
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
        this.memes.add(MemeBean())
        // The item count becomes info.size + 1.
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
        // getItemViewType always returns the header type, so every holder here is a
        // GlassHeaderViewHolder.
        if (holder is GlassHeaderViewHolder) {
            holder.bindClickListeners()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> GlassHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_fake_glass, parent, false)
            )
            else -> throw Exception("NewsAdapter 不支持的页面类型 -> viewType = $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_HEADER
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
    }

}
