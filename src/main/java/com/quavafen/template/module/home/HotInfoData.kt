package com.quavafen.template.module.home

import com.obraren.content.info.InfoData

/**
 * A hot-list entry as the hot-word cache keeps it: only its title, which fastjson writes and reads.
 */
class HotInfoData : InfoData()
