/*
 * Shows the row that toggles the hot list. updateState sets the label, icon and font-scaled text
 * size for a state, and bind applies that state and sends every tap to the callback; in
 * NewsAdapter, that callback flips the state and calls updateState again.
 */
package com.quavafen.template.module.home.holder

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.tools.base.function.fontscale.FontScaleManager
import com.obraren.weather.util.dpToPx
import unnamed.ValueProducer

/**
 * <pre>
 * desc   : "更多" 扩展按钮
 * </pre>
 */
class ExpendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val contentView: TextView = itemView.findViewById(R.id.tv_content)
    private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

    fun updateState(expend: Boolean) {
        // The size is set on each update, so the current font scale is read every time.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dpToPx() * FontScaleManager.getScale())
        contentView.text = if (expend) "收起" else "查看更多"
        val resId = if (expend) R.drawable.icon_hot_word_unexpend else R.drawable.icon_hot_word_expend
        iconView.setImageResource(resId)
    }

    fun bind(expend: Boolean, dispatchClick: ValueProducer<Unit>) {
        updateState(expend)
        itemView.setOnClickListener {
            dispatchClick.invoke()
        }
    }
}
