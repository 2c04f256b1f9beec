/*
 * Drives a 15-day forecast panel made of a tab strip and a paging view, both built from the same
 * forecast list. bindForecast passes the list to both views, and a page-change listener keeps the
 * selected tab in step with the page. The pager gets its page holders from a factory that creates
 * a ViewImageHolder. Each ViewImageHolder inflates its page in createView and keeps references to
 * the views. bindData then fills those views, including a three-column grid of six detail items
 * shown through the holder's own adapter.
 */
package com.obraren.weather.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.obraren.weather.R
import com.obraren.weather.adapter.BaseRecycleViewAdapter
import com.obraren.weather.adapter.ItemViewHolder
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.InfoItemBean
import com.obraren.weather.util.WeatherIconLoader
import com.obraren.weather.view.CommonViewPager
import com.obraren.weather.view.DialogHelper
import com.obraren.weather.view.RegularTextView
import com.obraren.weather.view.ScrollTabLayout

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

class Weather15InfoHolder(itemView: View) : BaseHolder(itemView) {
    private var currentPosition = 0
    private val fragmentMap = LinkedHashMap<Int, Fragment>(16)

    init {
        initView()
    }

    /**
     * Each call returns a new instance with its own views and adapter.
     */
    private fun createImageHolder() = ViewImageHolder()

    /**
     * Moves the pager to the given page index; if the pager view is absent, the safe call skips
     * this.
     */
    fun selectPage(position: Int) {
        itemView.findViewById<CommonViewPager>(R.id.fragment_container_viewpager)?.currentItem = position
    }

    fun bindForecast(list: List<Forecast15DayBean?>?) {
        // A null list leaves the tabs and pages as they were; an empty list is still passed
        // through.
        if (list == null) return
        // The tabs and the pages come from the same list, so tab i matches page i.
        itemView.findViewById<ScrollTabLayout>(R.id.tab_layout)?.setTabs(list)
        val viewPager = itemView.findViewById<CommonViewPager>(R.id.fragment_container_viewpager)
        // Keeps the selected tab in step with the page after a swipe; the listener of an earlier bind goes first.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Copies the pager position onto the tab strip; for example, swiping to page 3
                // selects tab 3.
                itemView.findViewById<ScrollTabLayout>(R.id.tab_layout)?.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        itemView.findViewById<ScrollTabLayout>(R.id.tab_layout)?.setupWithPager(viewPager)
        // The lambda is only a factory, and the pager calls it, not this method.
        viewPager.setData(list) { createImageHolder() }
    }

    private fun initView() {

    }

    /**
     * Each instance holds the state for one page. bindData depends on createView having run first
     * on the same instance; otherwise the view fields are still null and the safe calls skip them.
     */
    class ViewImageHolder : ItemViewHolder<Forecast15DayBean?> {
        private var tvTemperature:TextView? = null
        private var tvWeatherDesc:TextView? = null
        private var tvAirDesc:TextView? = null
        private var ivIcon:ImageView? = null
        private var rvList:RecyclerView? = null
        /**
         * One adapter per page, reused across binds; setList replaces its items.
         */
        private val airAdapter = object : BaseRecycleViewAdapter<InfoItemBean>() {
            // Only the most recently created row holder is kept here.
            private var viewHolder: DialogHelper.ViewHolder? = null
            override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                viewHolder = DialogHelper.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.weather_air_detailinfo_item_layout, parent, false))
                return viewHolder!!
            }

            override fun onBindItemHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // If there is no list or no item at this position, the row binds nothing.
                val infoItemBean = list?.get(position) ?: return
                holder.itemView.findViewById<View>(R.id.view_wendu).setBackgroundResource(infoItemBean.iconRes)
                holder.itemView.findViewById<RegularTextView>(R.id.tv_air_qua).text = infoItemBean.value
                holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text = infoItemBean.title
            }
            // The ids equal the positions, so an item's id changes when the item moves.
            override fun getStableId(position: Int): Long {
                return position.toLong()
            }
        }

        override fun createView(context: Context?): View {
            // The layout is inflated with no parent, so the inflater does not apply the root
            // element's layout params.
            val view =
                LayoutInflater.from(context).inflate(R.layout.weather_15_info_item_layout, null)
            tvTemperature = view.findViewById(R.id.tv_temperature)
            tvWeatherDesc = view.findViewById(R.id.tv_weather_description)
            tvAirDesc = view.findViewById(R.id.tv_weather_air_description)
            ivIcon = view.findViewById(R.id.iv_weather_icon)
            rvList = view.findViewById(R.id.rv_list)
            return view
        }

        override fun bindData(context: Context?, position: Int, bean: Forecast15DayBean?) {
            // Min comes first, then max, with one degree sign at the end: min 12 and max 20 give
            // 12/20°, and a null bean prints null/null°.
            tvTemperature?.text = String.format("%s/%s", bean?.temperature?.min, bean?.temperature?.max)+"°"
            tvWeatherDesc?.text = bean?.weatherChangeDesc
            WeatherIconLoader.load(ivIcon, bean?.daytimeWeather)
            // An average of 45 gives " | 45 " followed by its description; the leading bar
            // separates it from the weather text.
            tvAirDesc?.text = " | ${bean?.aqi?.avg} ${bean?.aqi?.avgDesc}"
            // The grid and adapter are set before the null check, so a null bean still gets a
            // three-column grid showing the adapter's previous items.
            rvList?.layoutManager = GridLayoutManager(context, 3)
            rvList?.adapter = airAdapter
            bean ?: return
            val list = ArrayList<InfoItemBean>()
            // Shows the average temperature with a degree sign; for example, 18 gives 18°.
            val feelsLikeItem = InfoItemBean(R.drawable.icon_info_wendu, String.format(Locale.CHINA, "%d°", bean.temperature.avg), "体感温度")
            val ultravioletItem = InfoItemBean(R.drawable.icon_info_ziwaixian, bean.ultraviolet.desc, "紫外线")
            val humidityItem = InfoItemBean(R.drawable.icon_info_shidu, bean.humidity.avg, "空气湿度")
            // Visibility is shown in kilometres; for example, an average of 10 gives 10公里.
            val visibilityItem = InfoItemBean(R.drawable.icon_info_nengjiandu, String.format(Locale.CHINA, "%d公里", bean.visibility.avg), "能见度")
            val pressureItem = InfoItemBean(R.drawable.icon_info_qiya, bean.pressure.avg, "气压")
            // The wind item's title is the average direction itself, not a fixed label.
            val windItem = InfoItemBean(R.drawable.icon_info_fengli, String.format("%s", bean.windSpeed.avgSpeed), bean.windDirection.avgDirection)
            // The order of adds sets the grid order: feels-like, UV and humidity on the first row,
            // then visibility, pressure and wind on the second.
            list.add(feelsLikeItem)
            list.add(ultravioletItem)
            list.add(humidityItem)
            list.add(visibilityItem)
            list.add(pressureItem)
            list.add(windItem)
            airAdapter.setList(list)
        }

    }
}
