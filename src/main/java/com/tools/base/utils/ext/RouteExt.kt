package com.tools.base.utils.ext

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a route's target, handing it the given extras. */
object RouteExt {

    @JvmStatic
    fun navigation(path: String, vararg params: Pair<String, Any?>): Any? =
        ARouter.getInstance().build(path).with(bundleOf(*params)).navigation()
}
