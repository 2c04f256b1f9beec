package com.obraren.browser.bean

import androidx.annotation.Keep

/**
 * One entry of the browser's navigation bar: a site's name and address.
 */
@Keep
data class NavigationBarBean(
    var name: String = "",
    var url: String = ""
)
