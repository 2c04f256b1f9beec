/*
 * Builds a top bar in code from three child views placed with RelativeLayout rules: a 44dp square
 * back button at the start, a centred title and a one-pixel line along the bottom. The init block
 * only lays these out. Colours come from initStyle or the setters, which take colour strings
 * parsed by Color.parseColor.
 */
package com.obraren.weather.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obraren.weather.util.DensityUtils

/** A page's top bar: back button on the left, title in the middle, a line at the bottom. */
class CommonActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    val backButton: ImageView? = ImageView(context)
    private val titleView = TextView(context)
    private val line = View(context)

    init {
        val size = DensityUtils.dp2px(44)
        backButton!!.id = generateViewId()
        backButton.contentDescription = "返回"
        // Start-aligned rather than left-aligned, so the button moves to the right in
        // right-to-left layouts.
        addView(backButton, LayoutParams(size, size).apply { addRule(ALIGN_PARENT_START); addRule(CENTER_VERTICAL) })
        titleView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, 1).apply { addRule(ALIGN_PARENT_BOTTOM) })
        // The bar is at least as tall as the button, e.g. 44dp at density 3.0 is 44 * 3 + 0.5 =
        // 132.5, truncated to 132 px.
        minimumHeight = size
    }

    /** The default look: white bar, dark title, grey line. */
    fun initStyle() {
        setBackgroundColor(Color.WHITE)
        titleView.setTextColor(Color.parseColor("#333333"))
        titleView.textSize = 18f
        line.setBackgroundColor(Color.parseColor("#E0E0E0"))
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setLineVisibility(visibility: Int) {
        line.visibility = visibility
    }

    /**
     * color must be text such as "#333333"; Color.parseColor throws IllegalArgumentException on
     * text it cannot parse.
     */
    fun setTitleColor(color: String) {
        titleView.setTextColor(Color.parseColor(color))
    }

    fun setBarBackgroundColor(color: String) {
        setBackgroundColor(Color.parseColor(color))
    }

    fun setBarBackgroundResource(resId: Int) {
        setBackgroundResource(resId)
    }

    fun setBackButtonOnClickListener(listener: (View) -> Unit) {
        backButton?.setOnClickListener(listener)
    }
}
