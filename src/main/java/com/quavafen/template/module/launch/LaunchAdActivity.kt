package com.quavafen.template.module.launch

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.DelayUtils
import com.quavafen.template.databinding.ActivityLaunchAdBinding
import unnamed.AppVersionHelper
import unnamed.RoutePaths

/**
 * The launch screen (the manifest's launcher). It shows StartupView for a moment; opened at start it then goes on
 * to the main screen, opened over another page (ActivityResumeAdHandler) it goes back to that page.
 */
@Route(path = RoutePaths.LAUNCH_AD_ACTIVITY_PATH)
class LaunchAdActivity : FragmentActivity() {
    private lateinit var binding: ActivityLaunchAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppVersionHelper.setLaunched(true)
        binding = ActivityLaunchAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DelayUtils.postDelayed({ leave() }, SHOW_MILLIS)
    }

    private fun leave() {
        if (isFinishing) return
        if (!isTaskRoot) {
            finish()
            return
        }
        // The launch screen stays while the main screen's route is not there.
        ARouter.getInstance().build(RoutePaths.MAIN_ACTIVITY_PATH).navigation(this, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                finish()
            }
        })
    }

    companion object {
        const val SHOW_MILLIS = 1500L
    }
}
