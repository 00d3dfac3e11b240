/*
 * Shows AI style choices as rounded labels whose look follows each item's isSelected flag. convert
 * builds a fresh background drawable on every bind, taking one fill color from ColorsUtil by
 * adapter position. The click listener registered in init flips the tapped item's flag and rebinds
 * only that row, so any number of items can be selected at once.
 */
package com.pribevia.haoying.main.ui.activity

import android.graphics.Color
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiStyleDetail
import com.pribevia.haoying.main.databinding.MainItemAiPicStyleBinding
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.noober.background.drawable.DrawableCreator

class PicStyleAdapter :
    BaseQuickAdapter<AiStyleDetail, BaseDataBindingHolder<MainItemAiPicStyleBinding>>(
        R.layout.main_item_ai_pic_style
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<MainItemAiPicStyleBinding>, item: AiStyleDetail
    ) {
        holder.dataBinding?.run {
            // setSelected on the root is passed down to its children, so tvName's selected-state
            // fill, stroke and text colors follow item.isSelected.
            root.setSelected(item.isSelected)
            // The drawable is rebuilt per bind because one fill color depends on
            // holder.adapterPosition.
            val value = DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(80.0f))
                .setSelectedSolidColor(
                    Color.WHITE,
                    Color.parseColor(ColorsUtil().getCurColor(holder.adapterPosition))
                )
                .setSelectedStrokeColor(Color.parseColor("#32C5FF"), 0)
                .setStrokeWidth(SizeUtils.dp2px(1.4f)).setSelectedTextColor(Color.parseColor("#32C5FF"))
                .setUnSelectedTextColor(Color.parseColor("#606060")).build()
            tvName.background = value
            tvName.text = item.chineseStyle
        }

    }

    init {
        // Tapping an item toggles its selection state
        setOnItemClickListener { adapter, _, position ->
            val data = data[position]
            // Toggling rather than setting leaves the other items untouched, so selections stay
            // independent.
            data.isSelected = !data.isSelected
            adapter.notifyItemChanged(position)
        }
    }
}
