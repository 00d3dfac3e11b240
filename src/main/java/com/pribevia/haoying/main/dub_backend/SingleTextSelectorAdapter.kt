/*
 * Renders SingleOptionItem titles as radio buttons, keeps at most one selected position and
 * exposes that item's id through selectId.
 */
package com.pribevia.haoying.main.dub_backend

import android.annotation.SuppressLint
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.BaseQuickBindingAdapter
import com.pribevia.haoying.main.databinding.DupBackendItemSingleTextSelectorBinding

class SingleTextSelectorAdapter :
    BaseQuickBindingAdapter<SingleOptionItem, DupBackendItemSingleTextSelectorBinding>(R.layout.dup_backend_item_single_text_selector) {

    /**
     * A value of -1 means no selection, so selectId returns null through getItemOrNull.
     */
    private var selectedPosition = -1

    var optionChangedListener: (() -> Unit)? = null

    val selectId: Int?
        get() {
            return getItemOrNull(selectedPosition)?.id
        }

    @SuppressLint("NotifyDataSetChanged")
    override fun nonNullConvert(
        position: Int,
        binding: DupBackendItemSingleTextSelectorBinding,
        item: SingleOptionItem
    ) {
        binding.radioButton.text = item.title
        // The old listener is removed before isChecked is set, so restoring state during a rebind
        // cannot change the selection or notify anyone.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = position == selectedPosition
        binding.radioButton.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                selectedPosition = position
            } else {
                selectedPosition = -1
            }
            // A full refresh unchecks the row that was selected before. The listener is called
            // after selectedPosition has been updated.
            notifyDataSetChanged()
            optionChangedListener?.invoke()
        }
    }
}
