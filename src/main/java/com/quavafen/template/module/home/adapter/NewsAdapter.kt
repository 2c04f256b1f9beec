/*
 * Feeds a RecyclerView one flat list of rows, and each row's channelName marks it as a hot-word
 * row, the expand row, an ad placeholder or a news item. Hot rows lead the list, with the expand
 * row after them. updateItems rebuilds that head and keeps the full hot list in pendingItems, and
 * tapping the expand row switches between showing all of it and the first three. appendItems and
 * replaceItems add news after the head and place ad rows when AdSwitch allows it. getItemViewType
 * maps each row to a layout, and onBindViewHolder binds each holder with the click callback or,
 * for ads, the activity.
 */
package com.quavafen.template.module.home.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.quavafen.template.module.home.InfoDataBean
import com.quavafen.template.module.home.holder.ExpendViewHolder
import com.quavafen.template.module.home.holder.HotWordViewHolder
import com.quavafen.template.module.home.holder.MultiplePictureViewHolder
import com.quavafen.template.module.home.holder.NewsAdViewHolder
import com.quavafen.template.module.home.holder.SinglePictureViewHolder
import com.quavafen.template.module.home.holder.VideoNewsViewHolder
import com.obraren.content.info.InfoType
import unnamed.AdSwitch
import unnamed.SensorsTracker
import unnamed.ValueProducer

class NewsAdapter(
    val activity: Activity,
    val onItemClick: ValueProducer<Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_VIDEO = 1
        private const val VIEW_TYPE_SINGLE_PICTURE = 2
        private const val VIEW_TYPE_MULTIPLE_PICTURE = 3
        private const val VIEW_TYPE_AD = 4
        private const val VIEW_TYPE_HOT_WORD = 5
        private const val VIEW_TYPE_EXPEND = 6

        private const val AD_TAG = "ad"
        private const val EXPEND_TAG = "expend"
        /**
         * In appendItems, an ad follows every AD_INTERVAL rows after the last ad; the first ad
         * sits AD_START_INDEX rows past the hot and expand rows.
         */
        private const val AD_INTERVAL = 12
        private const val AD_START_INDEX = 6

        const val HOT_WORD_TAG = "1090"      // 热点新闻的 tag
    }

    /**
     * Whether the full hot list is shown; only the expand row's click flips it, and updateItems
     * reads it.
     */
    private var expanded = false

    /** 列表展示的全部数据 */
    private val items = mutableListOf<InfoDataBean>()

    /** 用于存储全部的热点新闻 */
    private val pendingItems = mutableListOf<InfoDataBean>()


    /**
     * 在"查看更多"时插入数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun insertPendingItems() {
        // Only hot rows are removed, so the expand row stays and ends up just after the pending
        // rows inserted at 0.
        items.removeAll { it.channelName == HOT_WORD_TAG }
        items.addAll(0, pendingItems)
        notifyDataSetChanged()
    }

    /**
     * 在"收起"时修剪数据, 只留下前三条
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun trimHotItems() {
        val iterator = items.iterator()
        var index = 0
        while (iterator.hasNext()) {
            // index counts every row, removed or not, so only hot rows at positions 0–2 survive;
            // e.g. five hot rows at 0–4 lose 3 and 4, and the expand row moves up to 3.
            if (iterator.next().channelName == HOT_WORD_TAG && index > 2) {
                iterator.remove()
            }
            index++
        }
        notifyDataSetChanged()
    }

    /**
     * 追加资讯数据, 并按间隔插入广告
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(info: List<InfoDataBean>) {
        items.addAll(info)
        // The head block plus six gives the first ad's index, e.g. 3 hot rows plus 1 expand row
        // gives 10.
        var headCount = items.count { it.channelName == HOT_WORD_TAG || it.channelName == EXPEND_TAG }
        headCount += AD_START_INDEX
        if (AdSwitch.isAdEnabled()) {
            // A list that ends exactly at that index gets the ad appended, after which the next
            // check finds an ad there and adds none.
            if (items.size == headCount) {
                items.add(headCount, InfoDataBean(AD_TAG, null))
            }
            if (items.size >= headCount + 1 && items[headCount].channelName != AD_TAG) {
                items.add(headCount, InfoDataBean(AD_TAG, null))
            }
            var insertCount = 0
            val lastAdIndex = items.indexOfLast { it.channelName == AD_TAG }
            val insertList = arrayListOf<Int>()
            // With no ad in the list, indexOfLast gives -1 and no interval ads are placed.
            if (lastAdIndex > 0) {
                // Example: with the last ad at 10, index 22 is the twelfth row after it, so 23 is
                // recorded. Positions are collected first so the list isn't changed while it is
                // walked, and inserted from the last so that each insert leaves the earlier ones
                // in place.
                items.forEachIndexed { index, _ ->
                    if (index > lastAdIndex) {
                        insertCount++
                        if (insertCount == AD_INTERVAL) {
                            insertList.add(index + 1)
                            insertCount = 0
                        }
                    }
                }
                insertList.asReversed().forEach {
                    items.add(it, InfoDataBean(AD_TAG, null))
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val infoData = items[position].infoDataValue
        val channelName = items[position].channelName
        if (channelName == AD_TAG) return VIEW_TYPE_AD
        if (channelName == HOT_WORD_TAG) return VIEW_TYPE_HOT_WORD
        if (channelName == EXPEND_TAG) return VIEW_TYPE_EXPEND

        // Tags are checked first; other rows are video by info type, else chosen by image count,
        // e.g. 2 small images gives the single layout and 3 the multiple one; null data counts as
        // 0 images.
        return if (infoData?.getInfoType() == InfoType.VIDEO) {
            VIEW_TYPE_VIDEO
        } else {
            if ((infoData?.smallImages?.size ?: 0) < 3) VIEW_TYPE_SINGLE_PICTURE
            else VIEW_TYPE_MULTIPLE_PICTURE
        }
    }

    /**
     * 替换数据列表. 出现原因: 刷新数据时:
     *  1. [AD_TAG]:    要被移除
     *  2. [HOT_WORD_TAG]: 不动
     *  3. 其它: 更新
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(info: List<InfoDataBean>) {
        var hotWordCount = 0
        val iterator = items.iterator()
        // News and ad rows are dropped, while hot and expand rows are kept and counted, so the new
        // list starts with the same head.
        while (iterator.hasNext()) {
            val value = iterator.next()
            if (value.channelName == HOT_WORD_TAG || value.channelName == EXPEND_TAG) {
                hotWordCount++
            } else {
                iterator.remove()
            }
        }
        hotWordCount += AD_START_INDEX

        items.addAll(info)
        // Only the first ad is placed here, and >= lets it land at the very end, e.g. 4 head rows
        // plus 6 news rows give size 10 and the ad at 10.
        if (AdSwitch.isAdEnabled() && items.size >= hotWordCount) {
            items.add(hotWordCount, InfoDataBean(AD_TAG, null))
        }
        notifyDataSetChanged()
    }

    /**
     * 更新热点新闻, 收起状态下只显示前三条, 并在其后插入 [EXPEND_TAG]
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(info: List<InfoDataBean>) {
        // pendingItems holds the whole hot list so expanding can restore rows the collapsed view
        // left out.
        pendingItems.clear()
        pendingItems.addAll(info)
        items.removeAll { it.channelName == HOT_WORD_TAG || it.channelName == EXPEND_TAG }
        if (expanded) {
            items.addAll(0, info)
            items.add(info.size, InfoDataBean(EXPEND_TAG, null))
            notifyDataSetChanged()
        } else {
            // At most three rows show when collapsed, e.g. five hot items give rows 0–2 and the
            // expand row at 3; an empty list still gets the expand row at 0.
            val shownCount = minOf(3, info.size)
            items.addAll(0, info.subList(0, shownCount))
            items.add(shownCount, InfoDataBean(EXPEND_TAG, null))
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Hot rows get the adapter position, which equals their rank because they start at index
        // 0.
        when (holder) {
            is VideoNewsViewHolder -> holder.bind(item, onItemClick)
            is SinglePictureViewHolder -> holder.bind(item, onItemClick)
            is MultiplePictureViewHolder -> holder.bind(item, onItemClick)
            is NewsAdViewHolder -> holder.bind(activity)
            is HotWordViewHolder -> holder.bind(position, item, onItemClick)
            is ExpendViewHolder -> {
                holder.bind(expanded) {
                    // The flag flips before the list changes, so the label and later updateItems
                    // calls use the new state; the list is then expanded or trimmed and redrawn.
                    expanded = !expanded
                    holder.updateState(expanded)
                    onItemClick()
                    if (expanded) {
                        SensorsTracker.trackTopSearchState("点击查看更多")
                        insertPendingItems()
                    } else {
                        SensorsTracker.trackTopSearchState("点击收起")
                        trimHotItems()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns only these six values, so the exception is reached only if the
        // two fall out of step.
        return when (viewType) {
            VIEW_TYPE_VIDEO -> {
                VideoNewsViewHolder.from(parent)
            }
            VIEW_TYPE_SINGLE_PICTURE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_news_single_picture, parent, false)
                SinglePictureViewHolder(view)
            }
            VIEW_TYPE_MULTIPLE_PICTURE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_news_multiple_picture, parent, false)
                MultiplePictureViewHolder(view)
            }
            VIEW_TYPE_AD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_news_ad, parent, false)
                NewsAdViewHolder(view)
            }
            VIEW_TYPE_HOT_WORD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_news_hot, parent, false)
                HotWordViewHolder(view)
            }
            VIEW_TYPE_EXPEND -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycle_item_news_hot_expend, parent, false)
                ExpendViewHolder(view)
            }
            else -> throw Exception("NewsAdapter 不支持的页面类型 -> viewType = $viewType")
        }
    }
}
