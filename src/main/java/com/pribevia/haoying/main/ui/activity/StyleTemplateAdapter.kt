/*
 * Binds each AI style item's preview image and title into a list row and keeps one selected
 * position. A click records a stats event with the item's title and refreshes the previous and new
 * rows, so convert redraws both with the right selected state.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AIChildren
import com.pribevia.haoying.main.databinding.MainItemAiStyleBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.EditStats

class StyleTemplateAdapter : BaseQuickAdapter<AIChildren, BaseDataBindingHolder<MainItemAiStyleBinding>>(
    R.layout.main_item_ai_style,
) {
    /**
     * Starts at -1, meaning no row is selected yet. It is set only by row clicks.
     */
    var mSelIndex = -1

    init {
        setOnItemClickListener { adapter, view, position ->
            val previous = mSelIndex
            mSelIndex = position
            // Clicking the row that is already selected changes nothing: no stats event is sent
            // and no rows are refreshed.
            if (previous != position) {
                Stats.create(EditStats::class.java).clickAiStyleNE(getItem(mSelIndex).title)
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(mSelIndex)
            }
        }
    }

    fun getSelIndex(): Int = mSelIndex

    override fun convert(holder: BaseDataBindingHolder<MainItemAiStyleBinding>, item: AIChildren) {
        val binding = holder.dataBinding
        binding?.apply {
            Glide.with(context).load(item.preImg).into(ivPic)
            // A row is shown as selected only when its bound position equals mSelIndex.
            root.isSelected = mSelIndex == holder.bindingAdapterPosition
            tvName.text = item.title
        }
    }
}
