/*
 * Room database at version 1 holding only the search history table, reached through its single
 * DAO.
 */
package com.obraren.browser.search.model.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obraren.browser.search.bean.SearchHistoryBean

@Database(entities = [SearchHistoryBean::class], version = 1)
abstract class SearchDatabase : RoomDatabase() {
    abstract fun getSearchHistoryDao() : SearchHistoryDao
}
