/*
 * Shows radio buttons of which at most one is checked, tracked by row position rather than by a
 * flag on the item. Checking a row stores its position and redraws all rows so the previously
 * checked one clears. selectId maps that position back to the item's id.
 */
package com.calvirix.video_recreation.adapter

import android.annotation.SuppressLint
import com.calvirix.recyclerview.BaseQuickBindingAdapter
import com.calvirix.video_recreation.R
import com.calvirix.video_recreation.bean.SingleOptionItem
import com.calvirix.video_recreation.databinding.VideoRecreationItemSingleTextSelectorBinding

class SingleTextSelectorAdapter :
    BaseQuickBindingAdapter<SingleOptionItem, VideoRecreationItemSingleTextSelectorBinding>(
        R.layout.video_recreation_item_single_text_selector
    ) {

    var optionChangedListener: (() -> Unit)? = null

    /**
     * -1 means no option is selected, and selectId is then null.
     */
    private var selectedPosition = -1

    val selectId get() = getItemOrNull(selectedPosition)?.id

    @SuppressLint("NotifyDataSetChanged")
    override fun nonNullConvert(
        position: Int,
        binding: VideoRecreationItemSingleTextSelectorBinding,
        item: SingleOptionItem
    ) {
        binding.radioButton.text = item.title
        // The listener is cleared before isChecked is set, so rebinding during the
        // notifyDataSetChanged redraw does not re-enter this callback and overwrite
        // selectedPosition.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = position == selectedPosition
        binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
            selectedPosition = if (isChecked) position else -1
            notifyDataSetChanged()
            optionChangedListener?.invoke()
        }
    }
}
