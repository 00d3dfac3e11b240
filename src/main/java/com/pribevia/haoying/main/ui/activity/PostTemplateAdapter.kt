/*
 * Shows a grid of pose templates as Glide-loaded preview images, with at most one row marked
 * selected through the row view's selected state. A click goes through selectItem, which stores
 * the clicked position in mSelIndex, reports the pick's title to the stats module and redraws both
 * the old and the new row. convert then compares each row's bound position with mSelIndex to
 * decide its selected flag, so those two notifyItemChanged calls are what move the highlight.
 */
package com.pribevia.haoying.main.ui.activity

import android.view.View
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AIChildren
import com.pribevia.haoying.main.databinding.MainItemAiPoseBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.EditStats

class PostTemplateAdapter : BaseQuickAdapter<AIChildren, BaseDataBindingHolder<MainItemAiPoseBinding>>(R.layout.main_item_ai_pose) {
    /**
     * 当前选中项的位置
     */
    var mSelIndex = 0

    init {
        setOnItemClickListener { adapter, view, position ->
            selectItem(adapter, view, position)
        }
        // Reset to -1 after the listener is set, so at first no adapter position matches and no
        // row starts selected.
        mSelIndex = -1
    }

    private fun selectItem(
        adapter: BaseQuickAdapter<*, *>, view: View,
        position: Int
    ) {
        val previousIndex = mSelIndex
        //如果当前的位置没有改变，那么就不用处理了
        mSelIndex = position
        // On the first click previousIndex is still -1, so the first notifyItemChanged call gets
        // -1.
        if (previousIndex != position) {
            Stats.create(EditStats::class.java).clickAiPoseNE(getItem(mSelIndex).title)
            //刷新上一个的状态
            adapter.notifyItemChanged(previousIndex)
            //刷新这个的状态
            adapter.notifyItemChanged(mSelIndex)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<MainItemAiPoseBinding>, item: AIChildren) {
        holder.dataBinding?.let {
            Glide.with(context).load(item.preImg).into(it.ivPic)
            // Uses the holder's current adapter position, so the flag stays right after the list
            // shifts.
            it.root.isSelected = mSelIndex == holder.bindingAdapterPosition
        }
    }

}
