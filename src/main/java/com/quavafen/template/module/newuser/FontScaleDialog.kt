package com.quavafen.template.module.newuser

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.quavafen.template.R
import com.quavafen.template.databinding.DialogTextSizeSettingBinding
import com.tools.base.base.BaseFragmentDialog
import com.tools.base.function.fontscale.b
import com.tools.base.utils.ext.b
import com.obraren.tool.utils.p
import com.obraren.weather.util.g
import kotlin.jvm.JvmStatic
import unnamed.DebugLog
import unnamed.SensorsTracker

class FontScaleDialog : BaseFragmentDialog<DialogTextSizeSettingBinding>() {

    companion object {
        private const val GUIDE_KEY = "is_guide"

        @JvmStatic
        fun show(activity: FragmentActivity, isGuide: Boolean): FontScaleDialog {
            val dialog = FontScaleDialog()
            dialog.b(GUIDE_KEY to isGuide)
            dialog.show(activity.supportFragmentManager, "text_size_setting_dialog")
            return dialog
        }

    }

    /**
     * The cast throws if GUIDE_KEY is missing from arguments, so create the dialog through show().
     * NONE is used because this is only read from UI callbacks.
     */
    private val isGuide: Boolean by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(GUIDE_KEY) as Boolean }

    private fun showAutoCloseHint(scene: Int) {
        if (isGuide) {
            SensorsTracker.trackTextPop("选择字号后自动关闭")
        } else {
            SensorsTracker.trackTextResizing("选择字号后自动关闭")
        }
    }

    override fun f(inflate: LayoutInflater, group: ViewGroup?): DialogTextSizeSettingBinding {
        return DialogTextSizeSettingBinding.inflate(inflate)
    }

    override fun d() {

    }

    override fun j(bundle: Bundle?) {
        if (isGuide) {
            SensorsTracker.trackTextPop("页面展示")
        } else {
            SensorsTracker.trackTextResizing("页面展示")
        }
        // The title size follows the current factor; for example, if g.i(20) gives 60 px, a factor
        // of 1.3 sets 78 px.
        e().titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, g.i(20) * b.d())
        e().closeIcon.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the activity state was already saved.
            dismissAllowingStateLoss()
            showAutoCloseHint(1)
            if (isGuide) {
                SensorsTracker.trackTextPop("点击关闭")
            } else {
                SensorsTracker.trackTextResizing("点击关闭")
            }
        }
        if (isGuide) {
            e().guideAnimation.visibility = View.VISIBLE
        }

        // Only the exact values 1.0, 1.2 and 1.3 mark an icon; any other stored factor leaves all
        // three unchecked. The click handlers capture curSize, so each tap sees the latest choice.
        var curSize = b.d()
        if (curSize == 1.0f) {
            e().smallIcon.setImageResource(R.drawable.icon_text_setting_small_check)
        } else if (curSize == 1.2f) {
            e().middleIcon.setImageResource(R.drawable.icon_text_setting_middle_check)
        } else if (curSize == 1.3f) {
            e().bigIcon.setImageResource(R.drawable.icon_text_setting_big_check)
        }

        e().smallIcon.setOnClickListener {
            if (isGuide) {
                SensorsTracker.trackTextPop("选择小字号")
            } else {
                SensorsTracker.trackTextResizing("选择小字号")
            }
            // Tapping the size already in use only logs a message and leaves the dialog open.
            if (curSize == 1.0f) {
                DebugLog.e(requireContext(), "当前已经是小号字体了")
            } else {
                e().smallIcon.setImageResource(R.drawable.icon_text_setting_small_check)
                e().middleIcon.setImageResource(R.drawable.icon_text_setting_middle_normal)
                e().bigIcon.setImageResource(R.drawable.icon_text_setting_big_normal)
                curSize = 1.0f
                showAutoCloseHint(2)
                // b.g gets the new factor only after dismissal has been requested.
                dismissAllowingStateLoss()
                b.g(curSize)
            }

        }

        e().middleIcon.setOnClickListener {
            if (isGuide) {
                SensorsTracker.trackTextPop("选择中字号")
            } else {
                SensorsTracker.trackTextResizing("选择中字号")
            }
            if (curSize == 1.2f) {
                DebugLog.e(requireContext(), "当前已经是中号字体了")
            } else {
                e().smallIcon.setImageResource(R.drawable.icon_text_setting_small_normal)
                e().middleIcon.setImageResource(R.drawable.icon_text_setting_middle_check)
                e().bigIcon.setImageResource(R.drawable.icon_text_setting_big_normal)
                curSize = 1.2f
                showAutoCloseHint(2)
                dismissAllowingStateLoss()
                b.g(curSize)
            }

        }

        e().bigIcon.setOnClickListener {
            if (isGuide) {
                SensorsTracker.trackTextPop("选择大字号")
            } else {
                SensorsTracker.trackTextResizing("选择大字号")
            }
            if (curSize == 1.3f) {
                DebugLog.e(requireContext(), "当前已经是大号字体了")
            } else {
                e().smallIcon.setImageResource(R.drawable.icon_text_setting_small_normal)
                e().middleIcon.setImageResource(R.drawable.icon_text_setting_middle_normal)
                e().bigIcon.setImageResource(R.drawable.icon_text_setting_big_check)
                curSize = 1.3f
                showAutoCloseHint(2)
                dismissAllowingStateLoss()
                b.g(curSize)
            }
        }
    }


    override fun h(): Int {
        return 0
    }

    override fun k() {
        val window = dialog?.window
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // h() returns 0, so the window has no side padding.
            decorView.setPadding(h(), 0, h(), 0)
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = i()
            lp.height = g()
            attributes = lp
        }
    }

    override fun l(): Boolean {
        return true
    }

    override fun initData() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal path ends here: the close icon, a size choice, or cancelling. In guide
        // mode the steps below therefore run once per dialog, however it was closed.
        if (isGuide) {
            p.r("is_show_new_user_guide", false)
            SensorsTracker.trackPageShow("看世界")
            com.obraren.tool.core.bus.a.o("show_guide_scroll", "")
        }

    }
}
