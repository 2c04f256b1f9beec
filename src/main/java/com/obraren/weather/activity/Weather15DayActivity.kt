package com.obraren.weather.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.weather.fragment.Weather15DayFragment

/** Host of the weather page; the extra "isAutoPlayReport" has the page speak the weather once it loads. */
@Route(path = "/weather/Weather15DayActivity")
class Weather15DayActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = Weather15DayFragment.newInstance(intent.getBooleanExtra("isAutoPlayReport", false))
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }
}
