package com.obraren.browser.bean

import androidx.annotation.Keep

/**
 * One entry of the browser's navigation bar: a site's name and address. One no-argument constructor, so the
 * network layer (fastjson) fills it through its setters.
 */
@Keep
class NavigationBarBean {
    var name: String = ""
    var url: String = ""
}
