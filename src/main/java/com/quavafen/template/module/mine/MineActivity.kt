/*
 * Hosts MineFragment in fl_container as a router destination. When the activity starts, it sets
 * the status bar mode and records a page-shown tracking event before attaching the fragment.
 */
package com.quavafen.template.module.mine

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.R
import com.quavafen.template.databinding.ActivityMineBinding
import com.tools.base.function.fontscale.FontScaleObserverActivity
import com.obraren.tool.utils.StatusBarUtils
import unnamed.SensorsTracker

/**
 * The route path lets the router open this activity by path instead of by class.
 */
@Route(path = "/mine/MineActivity")
class MineActivity: FontScaleObserverActivity<ActivityMineBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityMineBinding {
        return ActivityMineBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setLightMode(this, false)
        SensorsTracker.trackInstallPage("设置页展示")
        // MineFragment is hosted in fl_container. It is added only once: after a recreation the
        // fragment manager has already restored it there.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, MineFragment()).commit()
        }
    }

    override fun initData() {

    }

    override fun release() {

    }
}
