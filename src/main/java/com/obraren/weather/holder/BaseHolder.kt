/*
 * A base holder that stores an entry-page tag, which subclasses can read back later.
 */
package com.obraren.weather.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * holder基类,记录页面入口 activityEntrance
 */
open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    /**
     * The base version ignores entrance and only stores activityEntrance; subclasses may override
     * it to use both values.
     */
    open fun bindEntrance(entrance:Any?, activityEntrance: String) {
        setActivityEntrance(activityEntrance)
    }

    /**
     * Holds an empty string until a value is set.
     */
    private var  activityEntrance:String =""
    fun getActivityEntrance() = activityEntrance
    fun setActivityEntrance(entrance: String){
        activityEntrance = entrance
    }

}
