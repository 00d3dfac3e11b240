/*
 * Multi-select list of options where each tap flips the tapped item's own isSelected flag.
 * Selection state therefore lives in the OptionItem objects, and each rebind draws a highlight
 * around the image of every selected item.
 */
package com.calvirix.original_assistant.adapter

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.calvirix.original_assistant.R
import com.calvirix.original_assistant.bean.OptionItem
import com.calvirix.original_assistant.databinding.OriginalAssistantItemOptionBinding

@SuppressLint("NotifyDataSetChanged")
class MultiOptionAdapter :
    BaseQuickBindingAdapter<OptionItem, OriginalAssistantItemOptionBinding>(R.layout.original_assistant_item_option) {
    var onItemClick: ((Int) -> Unit)? = null

    init {
        // The callback gets the tapped position after the flag has flipped and before the whole
        // list redraws.
        setOnItemClickListener { _, _, position ->
            getItem(position).isSelected = !getItem(position).isSelected
            onItemClick?.invoke(position)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns selected items in list order, or an empty list when none are selected.
     */
    fun getSelectedItems(): List<OptionItem> = data.filter { it.isSelected }

    override fun nonNullConvert(
        position: Int,
        binding: OriginalAssistantItemOptionBinding,
        item: OptionItem
    ) {
        binding.title.text = item.title
        Glide.with(binding.image).load(item.coverId).into(binding.image)
        if (item.isSelected) {
            binding.image.setBackgroundResource(R.drawable.original_assistant_shape_round_stroke_primary)
        } else {
            // Resource 0 clears the background, so a recycled view does not keep a previous row's
            // highlight.
            binding.image.setBackgroundResource(0)
        }
    }
}
