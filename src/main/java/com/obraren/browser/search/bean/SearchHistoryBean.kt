/*
 * Room row for one past search, its title kept unique and its creation time stored in create_time.
 */
package com.obraren.browser.search.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index("title", unique = true)])
data class SearchHistoryBean(
    val title: String,
    @ColumnInfo(name = "create_time") val createTime: Long
) {
    @PrimaryKey(autoGenerate = true)
    var id = 0L
}
