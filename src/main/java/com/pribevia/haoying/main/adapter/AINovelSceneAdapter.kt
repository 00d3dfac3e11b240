/*
 * Lists scenes by their chinesePrompt text and registers tv_edit for child clicks, while convert
 * hides that view on every row.
 */
package com.pribevia.haoying.main.adapter

import androidx.core.view.isGone
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelSceneItem
import com.pribevia.haoying.main.databinding.MainItemAiNovelSceneBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AINovelSceneAdapter : BaseQuickAdapter<AiNovelSceneItem, BaseDataBindingHolder<MainItemAiNovelSceneBinding>>(
    R.layout.main_item_ai_novel_scene) {

    var mSelIndex = 0

    val selIndex: Int
        get() = mSelIndex

    init {
        addChildClickViewIds(R.id.tv_edit)
        // Starts at -1 so that no scene counts as selected. It overwrites the 0 from the
        // declaration, and nothing in this class changes it afterward.
        mSelIndex = -1
    }
    override fun convert(holder: BaseDataBindingHolder<MainItemAiNovelSceneBinding>, item: AiNovelSceneItem) {
        holder.dataBinding?.apply {
            tvName.text = item.chinesePrompt
            tvEdit.isGone = true
        }
    }
}
