package com.obraren.weather.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of an unknown type: shows nothing. */
class CommonEmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
