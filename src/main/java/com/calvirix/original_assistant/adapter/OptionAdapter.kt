/*
 * Single-select list of options that keeps one selected index in the adapter and ignores the
 * items' isSelected flags. Tapping the selected row clears the selection, and tapping any other
 * row moves the selection there. Selection can also be set from outside by id or title. Each
 * change redraws the whole list, so only the row at the stored index shows the highlight.
 */
package com.calvirix.original_assistant.adapter

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.calvirix.original_assistant.R
import com.calvirix.original_assistant.bean.OptionItem
import com.calvirix.original_assistant.databinding.OriginalAssistantItemOptionBinding

@SuppressLint("NotifyDataSetChanged")
class OptionAdapter :
    BaseQuickBindingAdapter<OptionItem, OriginalAssistantItemOptionBinding>(R.layout.original_assistant_item_option) {
    var onItemClick: (() -> Unit)? = null

    // -1 when nothing is selected
    private var selectedPosition = -1

    init {
        // Example: with row 2 selected, tapping row 2 sets -1, and tapping row 4 sets 4.
        setOnItemClickListener { _, _, position ->
            selectedPosition = if (selectedPosition == position) -1 else position
            onItemClick?.invoke()
            notifyDataSetChanged()
        }
    }

    /**
     * getItemOrNull also yields null when the stored index is past the end of the current data,
     * for example after the list shrinks.
     */
    fun getSelectedItem(): OptionItem? =
        if (selectedPosition == -1) null else getItemOrNull(selectedPosition)

    /**
     * A null or unmatched id leaves the previous selection in place and does not call onItemClick.
     * The list redraws either way.
     */
    fun setSelectedById(id: String?) {
        id?.let {
            for (i in 0..<data.size) {
                if (getItem(i).id == it) {
                    selectedPosition = i
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The first matching title wins, and only a match notifies the listener and redraws. A null or
     * unmatched title changes nothing.
     */
    fun setSelectedByTitle(title: String?) {
        title?.let {
            for (i in 0..<data.size) {
                if (getItem(i).title == it) {
                    selectedPosition = i
                    onItemClick?.invoke()
                    notifyDataSetChanged()
                    break
                }
            }
        }
    }

    override fun nonNullConvert(
        position: Int,
        binding: OriginalAssistantItemOptionBinding,
        item: OptionItem
    ) {
        binding.title.text = item.title
        Glide.with(binding.image).load(item.coverId).into(binding.image)
        // The highlight comes from the adapter's stored index, not from item.isSelected.
        if (selectedPosition == position) {
            binding.image.setBackgroundResource(R.drawable.original_assistant_shape_round_stroke_primary)
        } else {
            binding.image.setBackgroundResource(0)
        }
    }
}
