/*
 * Shows a list of AI model choices, each with a picture, a nickname and a VIP badge, and
 * highlights the one whose id matches selectedId. A tap stores that item's id, which redraws the
 * whole list through the setter, and then passes the position on to onItemClickListener.
 */
package com.pribevia.haoying.main.adapter

import android.annotation.SuppressLint
import androidx.core.view.isInvisible
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiModelDetail
import com.pribevia.haoying.main.databinding.MainItemAiNovelModelTypeBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AINovelModelTypeAdapter : BaseQuickAdapter<AiModelDetail, BaseDataBindingHolder<MainItemAiNovelModelTypeBinding>>(
    R.layout.main_item_ai_novel_model_type) {

    /**
     * Holds a model id, not a list position. It starts at 0, so nothing is highlighted unless some
     * item has id 0.
     */
    var selectedId = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClickListener: ((Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            selectedId = getItem(position).id
            // This runs after selectedId is set, so the listener already sees the new selection.
            onItemClickListener?.invoke(position)
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<MainItemAiNovelModelTypeBinding>, item: AiModelDetail) {
        holder.dataBinding?.apply {
            Glide.with(context)
                .load(item.modelUrl)
                .into(this.ivPic)
            root.isSelected = selectedId == item.id
            tvName.text = item.modelNick
            ivVip.isInvisible = item.vipStatus != 1
        }
    }
}
