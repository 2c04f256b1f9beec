/*
 * Builds the pager from a fixed list of tab routes and keeps only the routes whose navigation
 * returns a Fragment. For each page kept it adds an equally weighted label to tabBar. shownPaths
 * fills in step with the pages, so a route path maps to its page index, and selectTab uses that
 * map when a bus message asks for the glass or home page. Selecting a page recolors the labels.
 */
package com.quavafen.template.module.main

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.core.bus.MessageBus
import com.quavafen.template.R
import com.quavafen.template.databinding.ActivityMainBinding
import com.quavafen.template.module.main.adapter.MainPagerAdapter
import com.quavafen.template.module.main.dialog.DetainmentDialog
import com.tools.base.function.fontscale.FontScaleObserverActivity
import unnamed.RoutePaths

/**
 * The main screen: the tab pages (news, magnifier, toolbox, settings) whose routes have a target, a tab bar,
 * tab switches asked for on the bus, and the retention dialog on back.
 */
@Route(path = RoutePaths.MAIN_ACTIVITY_PATH)
class MainActivity : FontScaleObserverActivity<ActivityMainBinding>() {

    /**
     * The order here is the order of pages and labels. Each pair is a route path and the string
     * resource of its label.
     */
    private val tabs = listOf(
        RoutePaths.SEE_WORLD_FRAGMENT_PATH to R.string.main_tab_news,
        RoutePaths.MAGNIFY_GLASS_FRAGMENT_PATH to R.string.main_tab_glass,
        RoutePaths.TOOL_BOX_FRAGMENT_PATH to R.string.main_tab_tool,
        RoutePaths.MINE_FRAGMENT_PATH to R.string.main_tab_mine,
    )

    private val adapter by lazy { MainPagerAdapter(this) }

    /** The route path of each page shown, in page order. */
    private val shownPaths = mutableListOf<String>()

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding = ActivityMainBinding.inflate(inflater)

    override fun initView() {
        val pages = mutableListOf<Fragment>()
        for ((path, label) in tabs) {
            // A route with no target, or one whose target is not a Fragment, gives null here and
            // its tab is skipped entirely.
            val page = ARouter.getInstance().build(path).navigation() as? Fragment ?: continue
            // index is read before the add, so it is the page's position among the pages actually
            // kept. For example, if the second route is skipped, the third route's page gets index
            // 1.
            val index = pages.size
            pages.add(page)
            shownPaths.add(path)
            binding.tabBar.addView(TextView(this).apply {
                text = getString(label)
                gravity = Gravity.CENTER
                // The listener captures this loop's index, so each label opens its own page.
                setOnClickListener { binding.viewPager.currentItem = index }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // Swiping is turned off, so pages change only through label clicks or selectTab.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        adapter.setFragments(pages)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The label at the selected position gets the first color and every other child of
                // tabBar the second. Each child is cast to TextView.
                for (i in 0 until binding.tabBar.childCount) {
                    (binding.tabBar.getChildAt(i) as TextView).setTextColor(if (i == position) 0xFFD32F2F.toInt() else 0xFF666666.toInt())
                }
            }
        })
    }

    override fun initData() {
        // Each message only picks a page; its payload is not read.
        MessageBus.observe<Any>("go_to_glass_fragment", this) { selectTab(RoutePaths.MAGNIFY_GLASS_FRAGMENT_PATH) }
        MessageBus.observe<Any>("go_to_home_fragment", this) { selectTab(RoutePaths.SEE_WORLD_FRAGMENT_PATH) }
    }

    private fun selectTab(path: String) {
        // indexOf gives -1 when that route's page was skipped in initView, and the request is then
        // ignored.
        val index = shownPaths.indexOf(path)
        if (index >= 0) binding.viewPager.currentItem = index
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so back never closes the activity directly; the dialog handles it.
        DetainmentDialog.show(this)
    }
}
