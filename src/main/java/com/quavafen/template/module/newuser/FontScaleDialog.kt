/*
 * A bottom dialog that offers three text-size factors, 1.0, 1.2 and 1.3, and serves both as a
 * new-user guide step and as a normal settings screen. The isGuide argument set by show() decides
 * which SensorsTracker event each action reports. initView marks the icon for the current factor
 * and wires up the three icons. Picking a different factor swaps the icons, dismisses the dialog
 * and stores the factor through FontScaleManager.setScale; picking the current one only shows a
 * toast. When the dialog is dismissed in guide mode, onDismiss sets the is_show_new_user_guide
 * preference to false, tracks a page show and posts show_guide_scroll on MessageBus.
 */
package com.quavafen.template.module.newuser

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.quavafen.template.R
import com.quavafen.template.databinding.DialogTextSizeSettingBinding
import com.tools.base.base.BaseFragmentDialog
import com.tools.base.function.fontscale.FontScaleManager
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.utils.PrefsUtils
import com.obraren.weather.util.DensityUtils
import kotlin.jvm.JvmStatic
import unnamed.DebugLog
import unnamed.SensorsTracker

class FontScaleDialog : BaseFragmentDialog<DialogTextSizeSettingBinding>() {

    companion object {
        /**
         * Bundle key for the guide flag. show() writes it and isGuide reads it.
         */
        private const val GUIDE_KEY = "is_guide"

        /**
         * Returns the dialog so the caller can keep a handle to it; it is shown under a fixed tag.
         */
        @JvmStatic
        fun show(activity: FragmentActivity, isGuide: Boolean): FontScaleDialog {
            val dialog = FontScaleDialog()
            dialog.arguments = bundleOf(GUIDE_KEY to isGuide)
            dialog.show(activity.supportFragmentManager, "text_size_setting_dialog")
            return dialog
        }

    }

    /**
     * Precondition: create the dialog through show(), which sets the Boolean that this cast
     * expects. The value is cached after the first read, and NONE means it is read without
     * synchronization.
     */
    private val isGuide: Boolean by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(GUIDE_KEY) as Boolean }

    /**
     * Sends the same fixed label to the guide event or the resizing event, depending on isGuide.
     */
    private fun trackAutoClose(scene: Int) {
        if (isGuide) {
            SensorsTracker.trackTextPop("选择字号后自动关闭")
        } else {
            SensorsTracker.trackTextResizing("选择字号后自动关闭")
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTextSizeSettingBinding {
        return DialogTextSizeSettingBinding.inflate(inflater)
    }

    override fun initListeners() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        if (isGuide) {
            SensorsTracker.trackTextPop("页面展示")
        } else {
            SensorsTracker.trackTextResizing("页面展示")
        }
        // The title size follows the current factor; for example, if dp2px(20) gives 60 px, a factor
        // of 1.3 sets 78 px.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(20) * FontScaleManager.getScale())
        // One tap on close sends two events: the fixed auto-close label and a close-click label.
        binding.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
            trackAutoClose(1)
            if (isGuide) {
                SensorsTracker.trackTextPop("点击关闭")
            } else {
                SensorsTracker.trackTextResizing("点击关闭")
            }
        }
        // The guide animation is turned on only in guide mode; otherwise it keeps whatever
        // visibility the layout gives it.
        if (isGuide) {
            binding.guideAnimation.visibility = View.VISIBLE
        }

        // A local copy of the factor shared by all three icon listeners. A pick updates it, so a
        // later tap on the same icon only shows the toast. If the stored factor is none of the
        // three values, no icon is marked and any tap changes it. For example, a stored 1.2 marks
        // the middle icon; tapping small then sets 1.0 and resets the other two icons.
        var curSize = FontScaleManager.getScale()
        if (curSize == 1.0f) {
            binding.smallIcon.setImageResource(R.drawable.icon_text_setting_small_check)
        } else if (curSize == 1.2f) {
            binding.middleIcon.setImageResource(R.drawable.icon_text_setting_middle_check)
        } else if (curSize == 1.3f) {
            binding.bigIcon.setImageResource(R.drawable.icon_text_setting_big_check)
        }

        binding.smallIcon.setOnClickListener {
            if (isGuide) {
                SensorsTracker.trackTextPop("选择小字号")
            } else {
                SensorsTracker.trackTextResizing("选择小字号")
            }
            if (curSize == 1.0f) {
                DebugLog.showToast(requireContext(), "当前已经是小号字体了")
            } else {
                binding.smallIcon.setImageResource(R.drawable.icon_text_setting_small_check)
                binding.middleIcon.setImageResource(R.drawable.icon_text_setting_middle_normal)
                binding.bigIcon.setImageResource(R.drawable.icon_text_setting_big_normal)
                curSize = 1.0f
                trackAutoClose(2)
                // setScale gets the new factor only after dismissal has been requested.
                dismissAllowingStateLoss()
                FontScaleManager.setScale(curSize)
            }

        }

        // Same flow as the small icon, with 1.2 and the middle icon marked.
        binding.middleIcon.setOnClickListener {
            if (isGuide) {
                SensorsTracker.trackTextPop("选择中字号")
            } else {
                SensorsTracker.trackTextResizing("选择中字号")
            }
            if (curSize == 1.2f) {
                DebugLog.showToast(requireContext(), "当前已经是中号字体了")
            } else {
                binding.smallIcon.setImageResource(R.drawable.icon_text_setting_small_normal)
                binding.middleIcon.setImageResource(R.drawable.icon_text_setting_middle_check)
                binding.bigIcon.setImageResource(R.drawable.icon_text_setting_big_normal)
                curSize = 1.2f
                trackAutoClose(2)
                dismissAllowingStateLoss()
                FontScaleManager.setScale(curSize)
            }

        }

        // Same flow as the small icon, with 1.3 and the big icon marked.
        binding.bigIcon.setOnClickListener {
            if (isGuide) {
                SensorsTracker.trackTextPop("选择大字号")
            } else {
                SensorsTracker.trackTextResizing("选择大字号")
            }
            if (curSize == 1.3f) {
                DebugLog.showToast(requireContext(), "当前已经是大号字体了")
            } else {
                binding.smallIcon.setImageResource(R.drawable.icon_text_setting_small_normal)
                binding.middleIcon.setImageResource(R.drawable.icon_text_setting_middle_normal)
                binding.bigIcon.setImageResource(R.drawable.icon_text_setting_big_check)
                curSize = 1.3f
                trackAutoClose(2)
                dismissAllowingStateLoss()
                FontScaleManager.setScale(curSize)
            }
        }
    }


    override fun getHorizontalPadding(): Int {
        return 0
    }

    /**
     * Makes the window background transparent and pins the dialog to the bottom. Width and height
     * come from getDialogWidth and getDialogHeight.
     */
    override fun setupWindow() {
        val window = dialog?.window
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // getHorizontalPadding() returns 0, so the window has no side padding.
            decorView.setPadding(getHorizontalPadding(), 0, getHorizontalPadding(), 0)
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = getDialogWidth()
            lp.height = getDialogHeight()
            attributes = lp
        }
    }

    /**
     * A touch outside the dialog dismisses it, and that also runs onDismiss.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun initData() {

    }

    /**
     * Runs for every way the dialog closes, whether by the close icon, a factor pick or a touch
     * outside, so the guide follow-up always happens in guide mode.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isGuide) {
            PrefsUtils.putBoolean("is_show_new_user_guide", false)
            SensorsTracker.trackPageShow("看世界")
            MessageBus.post("show_guide_scroll", "")
        }

    }
}
