/*
 * Holds an empty RecyclerView.ViewHolder subclass that only keeps its item view.
 */
package com.obraren.weather.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DialogHelper {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
