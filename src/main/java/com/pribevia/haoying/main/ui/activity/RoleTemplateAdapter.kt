/*
 * Shows role templates as a Glide-loaded preview with the template title under it. A row is marked
 * selected when its current adapter position equals mSelIndex.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AIChildren
import com.pribevia.haoying.main.databinding.MainItemAiRoleBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class RoleTemplateAdapter : BaseQuickAdapter<AIChildren, BaseDataBindingHolder<MainItemAiRoleBinding>>(R.layout.main_item_ai_role) {
    /**
     * 当前选中项的位置
     */
    var mSelIndex = 0

    override fun convert(holder: BaseDataBindingHolder<MainItemAiRoleBinding>, item: AIChildren) {
        holder.dataBinding?.let {
            Glide.with(context).load(item.preImg).into(it.ivPic)
            it.tvName.text = item.title
            it.root.isSelected = mSelIndex == holder.bindingAdapterPosition
        }
    }

}
