package com.tools.base.bean

/** One meme of a page from the backend: the address of its image (a GIF). */
class MemeBean {
    var sourceUrl: String = ""
}
