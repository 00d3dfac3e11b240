/*
 * Shows a list of checkboxes, each writing its checked state straight into its item's selected
 * flag. After each change it calls optionChangedListener so a caller can reread the list.
 */
package com.calvirix.video_recreation.adapter

import com.calvirix.recyclerview.BaseQuickBindingAdapter
import com.calvirix.video_recreation.R
import com.calvirix.video_recreation.bean.MultiTextSelectorItem
import com.calvirix.video_recreation.databinding.VideoRecreationItemMultiTextSelectorBinding

class MultiTextSelectorAdapter :
    BaseQuickBindingAdapter<MultiTextSelectorItem, VideoRecreationItemMultiTextSelectorBinding>(
        R.layout.video_recreation_item_multi_text_selector
    ) {

    var optionChangedListener: (() -> Unit)? = null

    override fun nonNullConvert(
        position: Int,
        binding: VideoRecreationItemMultiTextSelectorBinding,
        item: MultiTextSelectorItem
    ) {
        binding.checkbox.text = item.text
        // The old listener is removed first so that a recycled view's previous callback does not
        // fire on the isChecked assignment below and flip another item's flag.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = item.selected
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            item.selected = isChecked
            optionChangedListener?.invoke()
        }
    }
}
