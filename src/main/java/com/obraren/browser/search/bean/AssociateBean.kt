package com.obraren.browser.search.bean

import androidx.annotation.Keep

/**
 * 搜索联想
 */
@Keep
data class AssociateBean(
    val q: String,
    val s: List<String>
)
