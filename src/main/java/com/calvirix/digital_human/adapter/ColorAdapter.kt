/*
 * Shows a list of color ints as circular swatches and tracks one selected position. That position
 * starts at 0, so the first swatch is highlighted by default. Clicks and setSelectedColor both
 * move the selection and redraw every item, so the old highlight clears.
 */
package com.calvirix.digital_human.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvirix.digital_human.R
import com.calvirix.digital_human.databinding.DigitalHumanItemCaptionColorBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

@SuppressLint("NotifyDataSetChanged")
class ColorAdapter :
    BaseQuickBindingAdapter<Int, DigitalHumanItemCaptionColorBinding>(R.layout.digital_human_item_caption_color) {
    private var selectedPosition = 0
    var onColorSelectedListener: ((Int) -> Unit)? = null
    override fun nonNullConvert(
        position: Int,
        binding: DigitalHumanItemCaptionColorBinding,
        item: Int
    ) {
        // Only pure white gets a 1dp outline on its container, while the selected item gets a 2dp
        // ring.
        val strokeWidth = if (item == Color.WHITE) SizeUtils.dp2px(1f).toFloat() else 0f
        binding.circleContainer.setBorderWidth(strokeWidth)
        binding.color.setBackgroundColor(item)
        binding.circleLayout.setBorderWidth(if (selectedPosition == position) SizeUtils.dp2px(2f).toFloat() else 0f)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val color = getItem(position)
        onColorSelectedListener?.invoke(color)
        selectedPosition = position
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedColor(@ColorInt color: Int) {
        // For duplicate colors the first matching entry wins. If no entry matches, the previous
        // selection stays, but items are still redrawn.
        for (i in 0 until data.size) {
            if (color == data[i]) {
                selectedPosition = i
                break
            }
        }
        notifyDataSetChanged()
    }

    init {
        setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }
}
