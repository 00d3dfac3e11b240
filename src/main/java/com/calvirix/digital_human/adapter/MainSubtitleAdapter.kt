/*
 * Binds subtitle entries to rows showing each entry's time and text. It has no click handling or
 * state of its own, so rows reflect only the adapter's current data.
 */
package com.calvirix.digital_human.adapter

import com.calvirix.digital_human.R
import com.calvirix.digital_human.bean.SubtitleItem
import com.calvirix.digital_human.databinding.DigitalHumanItemDriveByAudioBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

class MainSubtitleAdapter :
    BaseQuickBindingAdapter<SubtitleItem, DigitalHumanItemDriveByAudioBinding>(R.layout.digital_human_item_drive_by_audio) {
    override fun nonNullConvert(
        position: Int,
        binding: DigitalHumanItemDriveByAudioBinding,
        item: SubtitleItem
    ) {
        binding.time.text = item.time
        binding.content.text = item.text
    }
}
