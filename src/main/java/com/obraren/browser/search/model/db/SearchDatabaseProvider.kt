/*
 * Lazily builds one shared search database, with double-checked locking so concurrent first
 * callers share a single instance.
 */
package com.obraren.browser.search.model.db

import android.content.Context
import androidx.room.Room

object SearchDatabaseProvider {

    private const val DB_NAME = "search"

    @Volatile
    private var database: SearchDatabase? = null

    fun getDatabase(context: Context) : SearchDatabase {
        // One volatile read into a local skips the lock after the first build.
        var db = database;
        if(db == null){
            synchronized(this){
                db = database ?: Room.databaseBuilder(context.applicationContext, SearchDatabase::class.java, DB_NAME).build()
                database = db
            }
        }
        return db!!
    }
}
