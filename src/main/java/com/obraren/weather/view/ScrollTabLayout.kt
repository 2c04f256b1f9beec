/*
 * Shows one tab per forecast day in a LinearLayout inside a HorizontalScrollView, and links taps
 * to a ViewPager. A tab's click reads pager at tap time, so only the first selection made in
 * setTabs depends on setupWithPager having run before it. selectTab restyles and scrolls but never
 * moves the pager.
 */
package com.obraren.weather.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.util.DensityUtils

/** A row of day tabs ("MM-dd") that scrolls sideways; a tap on a tab shows its page in the pager. */
class ScrollTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {

    private val tabContainer = LinearLayout(context)
    private var pager: ViewPager? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(tabContainer)
    }

    fun setTabs(list: List<Forecast15DayBean?>) {
        tabContainer.removeAllViews()
        list.forEachIndexed { index, bean ->
            val tab = TextView(context)
            // Drops the text up to the first dash, so "yyyy-MM-dd" shows as "MM-dd"; a null bean
            // gives a tab with no text.
            tab.text = bean?.date?.substringAfter('-')
            tab.gravity = Gravity.CENTER
            val padding = DensityUtils.dp2px(12)
            tab.setPadding(padding, padding / 2, padding, padding / 2)
            tab.setOnClickListener { pager?.currentItem = index }
            tabContainer.addView(tab)
        }
        // Without a pager, the first tab is marked as chosen.
        selectTab(pager?.currentItem ?: 0)
    }

    fun setupWithPager(viewPager: ViewPager) {
        pager = viewPager
    }

    /** Marks the tab at position as chosen and scrolls it into view. */
    fun selectTab(position: Int) {
        for (i in 0 until tabContainer.childCount) {
            val tab = tabContainer.getChildAt(i) as TextView
            tab.isSelected = i == position
            tab.setTextColor(if (i == position) Color.WHITE else Color.parseColor("#B3FFFFFF"))
            tab.setBackgroundColor(if (i == position) Color.parseColor("#1E88E5") else Color.TRANSPARENT)
        }
        // Centres the tab, e.g. a 100 px tab at left 300 in a 400 px view scrolls to 300 - 150 =
        // 150. post waits for layout, since new tabs have no position yet. A position with no tab
        // only clears the styles.
        tabContainer.getChildAt(position)?.let { tab -> post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) } }
    }
}
