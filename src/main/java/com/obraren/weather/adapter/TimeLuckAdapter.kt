/*
 * updateData replaces the list, turning null into an empty list, and redraws every row. Each row
 * is a centred TextView built in code, showing the hour's zhi above its tianShenLuck text.
 */
package com.obraren.weather.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nlf.calendar.LunarTime
import com.obraren.weather.R
import com.obraren.weather.util.DensityUtils

/** The almanac page's row of hours: each double hour with its luck, the lucky ones in the red tone. */
class TimeLuckAdapter : RecyclerView.Adapter<TimeLuckAdapter.Holder>() {

    private var times: List<LunarTime> = emptyList()

    fun updateData(timeLuck: List<LunarTime>?) {
        times = timeLuck ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = times.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(parent.context)
        view.gravity = Gravity.CENTER
        // 8dp on each side, converted to pixels.
        val padding = DensityUtils.dp2px(8)
        view.setPadding(padding, padding, padding, padding)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val time = times[position]
        holder.textView.text = "${time.zhi}\n${time.tianShenLuck}"
        // Only the exact value "吉" gets red_tone_color; any other value gets
        // almanac_unlucky_text_color.
        holder.textView.setTextColor(ContextCompat.getColor(holder.textView.context,
            if (time.tianShenLuck == "吉") R.color.red_tone_color else R.color.almanac_unlucky_text_color))
    }

    /**
     * The row's only view is the TextView itself.
     */
    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
