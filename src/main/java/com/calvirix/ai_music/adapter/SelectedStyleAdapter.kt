/*
 * Displays option names read-only, with no click handling or selection styling.
 */
package com.calvirix.ai_music.adapter

import com.calvirix.ai_music.R
import com.calvirix.ai_music.bean.TypeItem
import com.calvirix.ai_music.databinding.AiMusicItemStyleBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

class SelectedStyleAdapter :
    BaseQuickBindingAdapter<TypeItem, AiMusicItemStyleBinding>(R.layout.ai_music_item_style) {

    override fun nonNullConvert(
        position: Int,
        binding: AiMusicItemStyleBinding,
        item: TypeItem
    ) {
        binding.text.text = item.name
    }
}
