package com.tools.base.utils.ext

/** The source that a news item's statistics name: the content channel it came from. */
fun String.inforChannelSource(): String = this
