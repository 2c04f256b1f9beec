package com.tools.base.bean

/** One page of memes from the backend: its number and its memes. */
class PageInfo {
    var current: Int = 0
    var records: List<MemeBean> = emptyList()
}
