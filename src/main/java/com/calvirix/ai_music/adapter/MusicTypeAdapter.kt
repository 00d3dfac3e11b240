/*
 * Shows plain strings with at most one highlighted, tracked by a position index rather than a flag
 * on the items. Taps and setSelectedIndex both set the index and redraw the whole list, but only
 * taps notify onItemChangeListener. The initial index of -1 highlights nothing.
 */
package com.calvirix.ai_music.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.calvirix.ai_music.R
import com.calvirix.ai_music.databinding.AiMusicItemStyleOptionBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

@SuppressLint("NotifyDataSetChanged")
class MusicTypeAdapter :
    BaseQuickBindingAdapter<String, AiMusicItemStyleOptionBinding>(R.layout.ai_music_item_style_option) {

    init {
        setOnItemClickListener { _, _, pos ->
            selectedIndex = pos
            notifyDataSetChanged()
            if (onItemChangeListener != null) onItemChangeListener!!(pos)
        }
    }
    /**
     * Sets the highlight from code without calling onItemChangeListener.
     */
    fun setSelectedIndex(index: Int){
        this.selectedIndex = index
        notifyDataSetChanged()
    }
    /**
     * No row position equals -1, so nothing is highlighted until an index is set.
     */
    private var selectedIndex = -1

    var onItemChangeListener: ((Int) -> Unit)? = null

    override fun nonNullConvert(
        position: Int,
        binding: AiMusicItemStyleOptionBinding,
        item: String
    ) {
        binding.text.text = item
        // Any index outside the list, including -1, matches no row and leaves every row
        // unhighlighted.
        if (selectedIndex == position) {
            binding.text.setBackgroundResource(R.drawable.ai_music_shape_round_12_stroke_2d61f6)
            binding.text.setTextColor(Color.parseColor("#2D61F6"))
        } else {
            binding.text.setBackgroundResource(R.drawable.ai_music_shape_round_12_stroke_999999)
            binding.text.setTextColor(Color.parseColor("#999999"))
        }
    }
}
