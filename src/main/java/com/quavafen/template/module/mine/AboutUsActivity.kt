/*
 * Shows the app's icon, name and version, a back button, and a switch that turns logging on or off
 * through LogSwitchHelper. Tapping the version text counts down a hidden counter. Once the counter
 * runs out, a panel becomes visible showing the channel, device and audit values.
 */
package com.quavafen.template.module.mine

import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quavafen.template.databinding.ActivityAboutUsBinding
import com.tools.base.function.fontscale.FontScaleObserverActivity
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.weather.util.DensityUtils
import unnamed.AppVersionHelper
import unnamed.ChannelUtils
import unnamed.ChannelUtils2
import unnamed.DebugLog
import unnamed.DeviceIdHelper
import unnamed.LogSwitchHelper
import unnamed.PreferenceDelegate

class AboutUsActivity: FontScaleObserverActivity<ActivityAboutUsBinding>() {

    /**
     * Tap counter for the hidden panel. Taps 1 to 8 bring it from 7 down to 0, and taps 5 to 8
     * also show a toast with the count (3, 2, 1, 0). Tap 9 is the first one that reveals the
     * panel.
     */
    private var showCountdown = 8
    private var isOpenLog: Boolean by PreferenceDelegate<Boolean>("is_open_log", false)

    override fun inflateBinding(inflater: LayoutInflater): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setLightMode(this, true)
        binding.backContainer.setOnClickListener {
            finish()
        }
        loadAppIcon()
        loadAppName()
        showVersion()
        binding.versionText.setOnClickListener {
            // Once the counter reaches zero it is not decremented again, so every later tap
            // rebuilds the text from fresh values.
            if (showCountdown == 0) {
                binding.groupInfo.visibility = View.VISIBLE
                // The six placeholders are filled in order: two channel values, the activity
                // channel, the device id, and two yes/no flags.
                binding.activityInfoTitle.text = String.format(
                    "渠道：%s===%s 活动渠道：%s\n设备:%s\n是否自然量:%s\n是否过审：%s",
                    ChannelUtils2.getChannel(this),
                    ChannelUtils.getChannel(this),
                    AppVersionHelper.getActivityChannel(),
                    DeviceIdHelper.getDeviceId(this),
                    if (AppVersionHelper.isNatural()) "是" else "否",
                    if (AppVersionHelper.isAudited()) "是" else "否"
                )
            } else {
                showCountdown--
                if (showCountdown <= 3) {
                    showToast(String.format("还有%d次展示渠道", showCountdown))
                }
            }
        }
        // The initial state is set before the listener is attached, so restoring the saved state
        // does not call setLogOpen.
        binding.logcatSwitch.setChecked(LogSwitchHelper.isLogOpen())
        binding.logcatSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            LogSwitchHelper.setLogOpen(this, isChecked)
        }
    }

    private fun loadAppIcon() {
        // Loading is skipped when AppUtils returns no icon; when there is one, Glide clips it to
        // 12dp rounded corners.
        AppUtils.getAppIcon()?.let {
            Glide.with(this)
                .load(it)
                .apply(
                    RequestOptions.bitmapTransform(
                    RoundedCorners(DensityUtils.dp2px(12)
                    ))
                )
                .into(binding.iconImage)
        }
    }

    private fun loadAppName() {
        val appName = AppUtils.getAppName()
        binding.nameText.text = appName
    }

    private fun showVersion() {
        val versionName = AppUtils.getAppVersionName()
        binding.versionText.text = "V${versionName}"
    }

    private fun showToast(message: String) {
        DebugLog.showToast(applicationContext, message)
    }

    override fun initData() {

    }

    override fun release() {

    }
}
