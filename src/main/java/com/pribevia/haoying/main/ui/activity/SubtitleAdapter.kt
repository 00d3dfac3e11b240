/*
 * Shows each subtitle as a list row with its start–end time range and its text.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.BaseQuickBindingAdapter
import com.pribevia.haoying.main.databinding.MainItemVideoToScriptSubtitleBinding
import com.calvirix.high_burning_cutting.bean.Subtitle

class SubtitleAdapter : BaseQuickBindingAdapter<Subtitle, MainItemVideoToScriptSubtitleBinding>(
    R.layout.main_item_video_to_script_subtitle,
) {
    override fun nonNullConvert(
        position: Int,
        binding: MainItemVideoToScriptSubtitleBinding,
        item: Subtitle
    ) {
        binding.apply {
            // bg and ed are treated as start and end times in milliseconds.
            tvTime.text = formatRange(item.bg, item.ed)
            tvContent.text = item.rt
        }
    }

    // Formats a millisecond value as mm:ss
    private fun formatTime(ms: Long): String {
        // Integer division drops leftover milliseconds: 125999 ms gives 125 s, so 2 minutes and 5
        // seconds, shown as "02:05". Minutes are not wrapped into hours, so 100 minutes or more
        // prints three digits.
        val minutes = (ms / 1000) / 60
        val seconds = (ms / 1000) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * For example, start 3000 and end 7500 give "00:03 - 00:07".
     */
    private fun formatRange(startMs: Long, endMs: Long): String {
        return "${formatTime(startMs)} - ${formatTime(endMs)}"
    }
}
