package com.tools.base.utils.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Sets the fragment's arguments from the given pairs. */
fun <T : Fragment> T.bundle(vararg params: Pair<String, Any?>): T = apply { arguments = bundleOf(*params) }
