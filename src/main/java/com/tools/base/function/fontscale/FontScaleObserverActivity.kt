package com.tools.base.function.fontscale

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the app's activities: fills ARouter's @Autowired fields, shows the page's binding, runs initView then
 * initData, and calls onFontScaleChanged whenever the font scale changes after that.
 */
abstract class FontScaleObserverActivity<VB : ViewBinding> : FragmentActivity() {

    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()

    open fun onFontScaleChanged() {}

    /** Frees what the page holds, when it is destroyed. */
    open fun release() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        var current = FontScaleManager.getScale()
        FontScaleManager.scaleData.observe(this) { scale ->
            if (scale != current) {
                current = scale
                onFontScaleChanged()
            }
        }
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }
}
