/*
 * Binds each MultiTextSelectorItem to a checkbox and writes the user's toggles straight back into
 * item.selected. After every toggle it calls optionChangedListener so the owner can re-read the
 * list's selection.
 */
package com.pribevia.haoying.main.dub_backend

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.BaseQuickBindingAdapter
import com.pribevia.haoying.main.databinding.DupBackendItemMultiTextSelectorBinding

class MultiTextSelectorAdapter : BaseQuickBindingAdapter<MultiTextSelectorItem, DupBackendItemMultiTextSelectorBinding>(R.layout.dup_backend_item_multi_text_selector) {

    var optionChangedListener: (() -> Unit)? = null

    override fun nonNullConvert(position: Int, binding: DupBackendItemMultiTextSelectorBinding, item: MultiTextSelectorItem) {
        binding.checkbox.text = item.text
        val adapter = this
        // Recycled views still carry the previous item's listener, and setting isChecked would
        // otherwise fire it, changing that other item and notifying the owner.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = item.selected
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            item.selected = isChecked
            adapter.optionChangedListener?.invoke()
        }
    }

}
