/*
 * Shows TransItem choices and tracks the selected one by id rather than by position. A row tap
 * redraws the previously selected row and the tapped row, stores the tapped id and reports the
 * position. setSelectedId redraws every row. A selected row gets a 2dp border. Covers load as a
 * plain resource when the id is blank and as an animated WebP otherwise.
 */
package com.pribevia.haoying.main.adapter

import android.annotation.SuppressLint
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.TransItem
import com.pribevia.haoying.main.databinding.MainItemTransBinding
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable

@SuppressLint("NotifyDataSetChanged")
class TransAdapter : BaseQuickBindingAdapter<TransItem, MainItemTransBinding>(R.layout.main_item_trans) {

    var onItemClick: ((Int) -> Unit)? = null

    private var selectedId = ""

    fun setSelectedId(id: String) {
        this.selectedId = id

        notifyDataSetChanged()

    }
    init {
        setOnItemClickListener { _, _, position ->
            val selectedPosition = data.indexOfFirst { it.id == selectedId }
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition)
            }
            selectedId = getItem(position).id
            notifyItemChanged(position)
            onItemClick?.invoke(position)
        }
    }

    override fun nonNullConvert(position: Int, binding: MainItemTransBinding, item: TransItem) {
        if (item.id.isBlank()) {
            Glide.with(binding.cover)
                .load(item.coverId)
                .into(binding.cover)
        } else {
            Glide.with(binding.cover)
                .load(WebPDrawable(ResourceStreamLoader(context, item.coverId)))
                .into(binding.cover)
        }
        binding.title.text = item.name
        binding.imageLayout.run {
            isSelected = selectedId == item.id
            // Both properties are reset on every bind so recycled rows drop a stale border.
            setBorderWidth(if (selectedId == item.id) SizeUtils.dp2px(2f).toFloat() else 0F)
        }
    }

    fun getSelectedItem(): TransItem? {
        return data.find { it.id == selectedId }
    }
}
