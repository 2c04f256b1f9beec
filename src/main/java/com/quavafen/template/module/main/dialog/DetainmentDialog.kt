/*
 * Shows a retention dialog that records a tracking event for its display and for each tap, and
 * offers three ways out: close, open the calendar detail page, or leave to the launcher. When the
 * dialog starts, initView scales the two button texts and wires the clicks, and initData asks the
 * MainViewModel to fill adContainer with an ad. The ad's callback and every exit path except
 * navigation dismiss the dialog with state loss allowed.
 */
package com.quavafen.template.module.main.dialog

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.quavafen.template.databinding.DialogDetainmentBinding
import com.quavafen.template.module.main.MainViewModel
import com.tools.base.base.BaseFragmentDialog
import com.tools.base.function.fontscale.FontScaleManager
import com.tools.base.utils.ext.RouteExt
import com.obraren.weather.util.DensityUtils
import unnamed.SensorsTracker

/**
 * 挽留弹窗
 */
class DetainmentDialog: BaseFragmentDialog<DialogDetainmentBinding>() {

    companion object {
        /**
         * Each call creates a new dialog under the same tag and returns it so the caller can keep
         * a reference.
         */
        fun show(activity: FragmentActivity): DetainmentDialog {
            val dialog = DetainmentDialog()
            dialog.show(activity.supportFragmentManager, "detainment_dialog")
            return dialog
        }
    }

    /**
     * Because this uses viewModels(), the MainViewModel is scoped to this dialog fragment and not
     * shared with the host activity.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDetainmentBinding = DialogDetainmentBinding.inflate(inflater)

    override fun getDialogHeight(): Int { // 对话框高度
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(savedInstanceState: Bundle?) {
        SensorsTracker.trackRetainPop("展示")
        // The size is given in pixels, so only FontScaleManager's factor applies and the system sp
        // scaling does not; for example, 16dp at density 3 is 48px, and a scale of 1.25 gives
        // 60px.
        binding.enterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(16) * FontScaleManager.getScale())
        binding.leaveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(16) * FontScaleManager.getScale())
        binding.closeIcon.setOnClickListener {
            SensorsTracker.trackRetainPop("关闭点击")
            dismissAllowingStateLoss()
        }
        binding.enterText.setOnClickListener {
            SensorsTracker.trackRetainPop("立即查看点击")
            // The button and the picture open the same route and differ only in their tracking
            // labels.
            RouteExt.navigation("/calendar/CalendarDetailActivity")
        }
        binding.pictureImage.setOnClickListener {
            SensorsTracker.trackRetainPop("图片点击")
            RouteExt.navigation("/calendar/CalendarDetailActivity")
        }
        binding.leaveText.setOnClickListener {
            SensorsTracker.trackRetainPop("下次再看点击")
            goHome()
        }
    }

    override fun initData() {
        // requireActivity() needs the dialog to be attached, so this runs only after initData is
        // called during setup.
        viewModel.showAd(requireActivity(), binding.adContainer) {
            dismissAllowingStateLoss()
        }
    }

    override fun initListeners() {

    }

    /**
     * 返回桌面（Home）页
     */
    fun goHome() {
        // Dismissing with state loss allowed means this does not throw if the state has already
        // been saved.
        this.dismissAllowingStateLoss()
        val intent = Intent(Intent.ACTION_MAIN)
            .apply {
                addCategory(Intent.CATEGORY_HOME)
            }
        startActivity(intent)
    }
}
