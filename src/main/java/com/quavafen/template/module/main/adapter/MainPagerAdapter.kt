package com.quavafen.template.module.main.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 主页 ViewPager 适配器，按照指定列表管理需要显示的 Fragment 页面
 */
class MainPagerAdapter(
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    /** 当前显示的 Fragment 列表，可动态增删 */
    val fragments = mutableListOf<Fragment>()

    /**
     * The page count always follows the backing list, so any edit to the list must be followed by
     * a notify call.
     */
    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the stored instance itself rather than a new one, so each position maps to
     * exactly one Fragment object.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /** Each page's id is its Fragment's, so a replaced page gets a new id and is created again. */
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { System.identityHashCode(it).toLong() == itemId }

    /**
     * 设置显示的页面列表（会覆盖之前的配置）
     *
     * @param fragmentList 要显示的 Fragment 列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFragments(fragmentList: List<Fragment>) {
        fragments.clear()
        fragments.addAll(fragmentList)
        notifyDataSetChanged()
    }

    /**
     * 替换指定位置的页面
     *
     * @param position 要替换的页面位置
     * @param fragment 要设置的新 Fragment
     */
    fun replaceFragment(position: Int, fragment: Fragment) {
        // Positions outside 0 until itemCount are ignored silently instead of throwing.
        if (position !in 0 until itemCount) return
        fragments[position] = fragment
        // Only this position is refreshed. Other pages keep their state.
        notifyItemChanged(position)
    }

    /**
     * 清空当前页面列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearFragments() {
        fragments.clear()
        notifyDataSetChanged()
    }
}
