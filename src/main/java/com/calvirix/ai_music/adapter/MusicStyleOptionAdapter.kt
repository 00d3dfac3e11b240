/*
 * Shows toggleable options and handles taps in one of two modes chosen at construction. With a
 * limit callback, a tap toggles the option, but a new selection is refused when the callback
 * reports that option's type as full. Without the callback, a tap selects only the tapped row and
 * clears every other. Each accepted tap redraws the list and passes the position to
 * selectChangeListener, and rows are styled from each item's selected flag.
 */
package com.calvirix.ai_music.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.calvirix.ai_music.R
import com.calvirix.ai_music.bean.TypeItem
import com.calvirix.ai_music.databinding.AiMusicItemStyleOptionBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

@SuppressLint("NotifyDataSetChanged")
class MusicStyleOptionAdapter(val isSelectedLimit: ((Int) -> Boolean)? = null) :
    BaseQuickBindingAdapter<TypeItem, AiMusicItemStyleOptionBinding>(R.layout.ai_music_item_style_option) {


    var selectChangeListener: ((pos: Int) -> Unit)? = null


    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            //多选
            if (isSelectedLimit != null) {
                // Deselecting always passes; selecting asks the callback with the item's type. For
                // example, with a callback returning true for type 0, a tap on an unselected
                // type-0 option is ignored.
                if (item.selected || !isSelectedLimit.invoke(item.type)) {
                    item.selected = !item.selected
                } else {
                    // A refused tap returns before the redraw and the listener call.
                    return@setOnItemClickListener
                }
            } else {
                //单选
                data.forEachIndexed { index, option ->
                    option.selected = position == index
                }
            }
            // A full redraw is used because a single-select tap can change every row.
            notifyDataSetChanged()
            selectChangeListener?.invoke(position)
        }
    }

    override fun nonNullConvert(
        position: Int,
        binding: AiMusicItemStyleOptionBinding,
        item: TypeItem
    ) {
        binding.text.text = item.name
        if (item.selected) {
            binding.text.setBackgroundResource(R.drawable.ai_music_shape_round_16_stroke_2d61f6)
            binding.text.setTextColor(Color.parseColor("#2d61f6"))
        } else {
            binding.text.setBackgroundResource(R.drawable.ai_music_shape_round_16_stroke_999999)
            binding.text.setTextColor(Color.parseColor("#999999"))
        }
    }
}
