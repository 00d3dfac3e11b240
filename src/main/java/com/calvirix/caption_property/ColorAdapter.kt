/*
 * Lists caption colors as circles and marks one as selected. A click reports the clicked color to
 * onColorSelectedListener, moves selectedPosition and redraws every row. setSelectedColor moves
 * the mark without reporting.
 */
package com.calvirix.caption_property

import android.annotation.SuppressLint
import android.graphics.Color
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.caption_property.databinding.CaptionPropertyItemCaptionColorBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

/**
 * 字幕颜色选择列表
 */
@SuppressLint("NotifyDataSetChanged")
class ColorAdapter : BaseQuickBindingAdapter<Int, CaptionPropertyItemCaptionColorBinding>(R.layout.caption_property_item_caption_color) {
    /**
     * Starts at 0, so the first color is marked until a click or a matching setSelectedColor.
     */
    private var selectedPosition = 0
    var onColorSelectedListener: ((Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            getItem(position).let { item -> onColorSelectedListener?.invoke(item) }
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun nonNullConvert(position: Int, binding: CaptionPropertyItemCaptionColorBinding, item: Int) {
        with(binding) {
            // White gets a 1 dp outline, and every other color gets none.
            circleContainer.borderWidth = if (item == Color.WHITE) {
                SizeUtils.dp2px(1f).toFloat()
            } else 0f
            color.setBackgroundColor(item)
            circleLayout.borderWidth = if (selectedPosition == position) {
                SizeUtils.dp2px(2f).toFloat()
            } else 0f
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedColor(color: Int) {
        // Marks the first entry equal to color; if none matches, the previous selection stays.
        for (index in data.indices) {
            if (color == data[index]) {
                selectedPosition = index
                break
            }
        }
        notifyDataSetChanged()
    }
}
