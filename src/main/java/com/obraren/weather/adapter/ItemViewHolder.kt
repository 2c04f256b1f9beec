package com.obraren.weather.adapter

import android.content.Context
import android.view.View

/** Makes one page's view, then binds an item to it. */
interface ItemViewHolder<T> {
    fun createView(context: Context?): View

    fun bindData(context: Context?, position: Int, bean: T)
}
