/*
 * Shows drama styles as named thumbnails with one highlighted, tracked by styleId rather than by
 * position. submitStyles replaces the list and selects its first entry, a tap selects the tapped
 * entry, and selectedStyleId() reports the current id.
 */
package com.pribevia.haoying.main.adapter

import android.annotation.SuppressLint
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.ResponseAiDramaStyle
import com.pribevia.haoying.main.databinding.MainItemAiDramaStyleBinding
import com.bumptech.glide.Glide

@SuppressLint("NotifyDataSetChanged")
class AiDramaStyleAdapter :
    BaseQuickBindingAdapter<ResponseAiDramaStyle, MainItemAiDramaStyleBinding>(R.layout.main_item_ai_drama_style) {

    /**
     * Stays empty until submitStyles gets a non-empty list, so no row is selected before then.
     */
    private var selectedStyleId: String = ""

    init {
        setOnItemClickListener { _, _, position ->
            updateSelectedStyle(getItem(position))
        }
    }

    fun submitStyles(styles: List<ResponseAiDramaStyle>) {
        setList(styles)
        styles.firstOrNull()?.let(::updateSelectedStyle)
    }

    override fun nonNullConvert(
        position: Int,
        binding: MainItemAiDramaStyleBinding,
        item: ResponseAiDramaStyle
    ) {
        binding.styleContainer.isSelected = selectedStyleId == item.styleId
        binding.styleName.text = item.name
        Glide.with(binding.styleImage)
            .load(item.thumbnailUrl)
            .centerCrop()
            .into(binding.styleImage)
    }

    private fun updateSelectedStyle(style: ResponseAiDramaStyle) {
        // Skipping an unchanged id avoids a full redraw when the selected style is tapped again or
        // submitted first again.
        if (selectedStyleId == style.styleId) {
            return
        }
        selectedStyleId = style.styleId
        notifyDataSetChanged()
    }

    fun selectedStyleId(): String {
        return selectedStyleId
    }
}
