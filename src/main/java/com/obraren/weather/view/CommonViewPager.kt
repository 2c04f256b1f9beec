/*
 * Gives a ViewPager an adapter over a fixed list. For each page, holderFactory supplies a fresh
 * ItemViewHolder, which creates the page's view and binds the item at that position. The page view
 * itself is the key object the adapter returns, so isViewFromObject compares by identity and
 * destroyItem removes that view.
 */
package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obraren.weather.adapter.ItemViewHolder

/** A ViewPager whose pages are made and bound by an ItemViewHolder each, one page per item. */
class CommonViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    fun <T> setData(list: List<T>, holderFactory: () -> ItemViewHolder<T>) {
        adapter = object : PagerAdapter() {
            override fun getCount() = list.size

            override fun isViewFromObject(view: View, page: Any) = view === page

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // A new holder for every page instantiated, so no holder is shared between pages.
                val holder = holderFactory()
                val view = holder.createView(container.context)
                holder.bindData(container.context, position, list[position])
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
                container.removeView(page as View)
            }
        }
    }
}
