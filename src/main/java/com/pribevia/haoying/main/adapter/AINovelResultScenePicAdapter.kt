/*
 * Shows scene pictures whose image depends on each task's status: 2 loads picUrl, 3 shows an error
 * drawable, and any other value shows a loading drawable. The row at position mSelIndex is marked
 * selected. This class never changes mSelIndex itself, so callers set it and refresh the rows.
 */
package com.pribevia.haoying.main.adapter

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelSceneTask
import com.pribevia.haoying.main.databinding.MainItemAiNovelScenePicBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AINovelResultScenePicAdapter: BaseQuickAdapter<AiNovelSceneTask, BaseDataBindingHolder<MainItemAiNovelScenePicBinding>>(
    R.layout.main_item_ai_novel_scene_pic) {

    var mSelIndex = 0

    val selIndex: Int
        get() = mSelIndex

    override fun convert(
        holder: BaseDataBindingHolder<MainItemAiNovelScenePicBinding>, item: AiNovelSceneTask
    ) {
        holder.dataBinding?.apply {
            when (item.status) {
                2 -> { // 成功
                    Glide.with(context).load(item.picUrl).into(ivScenePic)
                }
                3 -> {// 失败
                    Glide.with(context).load(R.drawable.main_ai_novel_scene_small_error).into(ivScenePic)
                }
                else -> {
                    Glide.with(context).load(R.drawable.main_ai_task_loading).into(ivScenePic)
                }
            }
            // The compare uses bindingAdapterPosition, so the highlight is tied to the row's
            // position, not to the task.
            root.isSelected = mSelIndex == holder.bindingAdapterPosition
        }
    }
}
