package com.quavafen.template.module.launch.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quavafen.template.R

/**
 * The launch screen's content: the app's logo with its name under it, in the middle of the screen.
 */
class StartupView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        text = context.getString(R.string.app_name)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        setTextColor(ContextCompat.getColor(context, R.color.launch_text))
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_startup_logo, 0, 0)
        compoundDrawablePadding = (16 * resources.displayMetrics.density).toInt()
    }
}
