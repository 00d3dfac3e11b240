/*
 * Keeps a local tag list, magicTagList, in step with the adapter's rows. addItem appends a tag to
 * both, and deleteItem removes the matching tag from both by id. Each row's close icon calls
 * deleteItem. setCurMagicTagList replaces only the local list and leaves the displayed rows
 * unchanged.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiPicMagicTag
import com.pribevia.haoying.main.databinding.MainLayoutItemAiPicMagicTagBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.architecture.extens.onClick

import java.util.ArrayList

class PicMagicTagAdapter :
    BaseQuickAdapter<AiPicMagicTag, BaseDataBindingHolder<MainLayoutItemAiPicMagicTagBinding>>(R.layout.main_layout_item_ai_pic_magic_tag) {
    /**
     * Stays null until the first addItem or setCurMagicTagList call, so getCurMagicTagList can
     * return null.
     */
    private var magicTagList: ArrayList<AiPicMagicTag>? = null

    fun addItem(aiPicMagicTag: AiPicMagicTag) {
        if (magicTagList == null) {
            magicTagList = arrayListOf()
        }
        magicTagList!!.add(aiPicMagicTag)
        addData(aiPicMagicTag)
        notifyDataSetChanged()
    }

    fun getCurMagicTagList(): ArrayList<AiPicMagicTag>? {
        return magicTagList
    }

    fun setCurMagicTagList(list: ArrayList<AiPicMagicTag>?) {
        magicTagList = list
    }

    fun deleteItem(aiPicMagicTag: AiPicMagicTag) {
        if (magicTagList == null) {
            return
        }
        // The scan keeps the last index with a matching id. For ids [3, 5, 3], deleting 3 removes
        // index 2 only.
        var index = -1
        magicTagList!!.forEachIndexed { id, bean ->
            if (bean.id == aiPicMagicTag.id) {
                index = id
            }
        }
        // If no id matches, nothing is removed, but the full refresh below still runs.
        if (index >= 0) {
            magicTagList!!.removeAt(index)
            // The same index is used for the adapter's rows. This matches only while both lists
            // hold the tags in the same order.
            remove(index)
        }
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<MainLayoutItemAiPicMagicTagBinding>, item: AiPicMagicTag
    ) {
        holder.dataBinding?.run {
            tvSelectedTag.text = item.chinesePrompt
            // The close icon removes this row's tag by id rather than by its position.
            ivSelectedTagClose.onClick {
                deleteItem(item)
            }
        }
    }
}
