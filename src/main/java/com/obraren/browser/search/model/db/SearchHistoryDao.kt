/*
 * Room access to search history: the ten newest entries by create_time as LiveData, insert, and
 * full wipe.
 */
package com.obraren.browser.search.model.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obraren.browser.search.bean.SearchHistoryBean

@Dao
interface SearchHistoryDao {

    @Query("select * from SearchHistoryBean order by create_time desc limit 10")
    fun getAll() : LiveData<List<SearchHistoryBean>>

    /**
     * With the unique title index, repeating a title replaces the old row, moving it to the top.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: SearchHistoryBean)

    @Query("delete from SearchHistoryBean")
    fun deleteAll()

}
