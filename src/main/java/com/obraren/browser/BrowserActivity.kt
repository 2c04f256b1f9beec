/*
 * Hosts the browser page, a single HomeFragment placed in fragment_container, behind a routing
 * path. URL-load events posted on the default EventBus are handed to that fragment. The back key
 * is offered to the fragment before the activity closes. Registration happens in onCreate and is
 * undone in onDestroy, so events arrive only between those two calls.
 */
package com.obraren.browser

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.tools.base.function.fontscale.FontScaleObserverActivity
import com.obraren.browser.databinding.ActivityBrowserBinding
import com.obraren.tool.utils.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.UrlLoadEvent

@Route(path = "/browser/ActivityBrowser")
class BrowserActivity : FontScaleObserverActivity<ActivityBrowserBinding>(){

    /**
     * Set in initView from the restored or newly added fragment; events and back presses reach the
     * page through it.
     */
    private var homeFragment: HomeFragment?=null

    override fun initData() {

    }

    override fun initView() {
        StatusBarUtils.setLightMode(this, false)
        // A recreated activity keeps the page the fragment manager restored; a new one is added only on a fresh start
        homeFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeFragment?
        if (homeFragment == null) {
            homeFragment = HomeFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container,homeFragment!!)
                .commit()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBrowserBinding {
        return ActivityBrowserBinding.inflate(inflater)
    }

    override fun onFontScaleChanged() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay paired with the unregister in onDestroy; otherwise the default bus keeps
        // delivering to, and holding, a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes to the page first; the activity closes when the page does not handle it
        return if(keyCode == KeyEvent.KEYCODE_BACK) {
            val handled = homeFragment?.onBackPressed() ?: false
            if(!handled) finish()
            // When the page does not handle back, finish() has already been requested and false is
            // returned, so the key is not reported as consumed.
            handled
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    @Subscribe
    fun onUrlLoadEvent(event: UrlLoadEvent) {
        homeFragment?.onUrlLoadEvent(event)
    }
}
