/*
 * Pairs a content item, which may be null, with the channel name it was loaded under.
 */
package com.quavafen.template.module.home

import com.obraren.content.info.InfoData

data class InfoDataBean(
    private val channel: String,
    private val infoData: InfoData?,
) {

    val channelName: String
        get() = channel
    val infoDataValue: InfoData?
        get() = infoData

}
