package com.obraren.browser.search.bean

/**
 * 搜索热点
 */
data class SearchHotBean(
    var index: Int,
    var title: String,
    val hotNum: Int
)
