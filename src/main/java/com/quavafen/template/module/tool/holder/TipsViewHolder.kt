/*
 * Holds the static tips card. create inflates its layout against the parent without attaching it,
 * and the adapter binds no data to this holder, so the card shows only what its layout defines.
 */
package com.quavafen.template.module.tool.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavafen.template.R

import kotlin.jvm.JvmStatic

class TipsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): TipsViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.recycle_item_tool_box_tips,
                parent,
                false
            )
            return TipsViewHolder(view)
        }
    }
}
