package com.tools.base.utils.ext

import android.view.View

/** Takes the view out of the page (gone). */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
