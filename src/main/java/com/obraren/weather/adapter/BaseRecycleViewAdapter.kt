/*
 * RecyclerView's create, bind and id calls are forwarded to the subclass hooks, and the row count
 * comes from list.
 */
package com.obraren.weather.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter over a list that subclasses make and bind the rows of. */
abstract class BaseRecycleViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setList first runs, so the count is 0 until then; the private setter leaves
     * setList, which always redraws, as the only way to change it.
     */
    var list: List<T>? = null
        private set

    abstract fun onCreateItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindItemHolder(holder: RecyclerView.ViewHolder, position: Int)

    open fun getStableId(position: Int): Long = RecyclerView.NO_ID

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<T>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = list?.size ?: 0

    override fun getItemId(position: Int) = getStableId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateItemHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindItemHolder(holder, position)
}
