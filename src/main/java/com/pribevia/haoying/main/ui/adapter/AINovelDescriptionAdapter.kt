/*
 * Adapts a list of AiNovelV2PromotBean scenes to rows showing a 1-based scene title, the content,
 * an editable prompt, the joined role names and an optional risk message. The adapter's data list
 * is the shared state. Prompt edits are written straight into the beans through saveData, and the
 * role dialog replaces a bean's roles and then redraws. showRisk flags the scenes whose ids match
 * an error and redraws them. Each row keeps its TextWatcher in the view tag, so a rebind can
 * detach the old watcher before it sets new text.
 */
package com.pribevia.haoying.main.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelV2PromotBean
import com.pribevia.haoying.main.bean.GenerateNovelV2Errorbean
import com.pribevia.haoying.main.databinding.MainItemNovelDescriptionBinding
import com.pribevia.haoying.main.ui.dialog.AINovelEditRoleDlg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.architecture.extens.onClick

class AINovelDescriptionAdapter :
    BaseQuickAdapter<AiNovelV2PromotBean, BaseDataBindingHolder<MainItemNovelDescriptionBinding>>(R.layout.main_item_novel_description) {
    /**
     * Appends one item to the end of the list.
     */
    fun add(item: AiNovelV2PromotBean) {
        addData(item)
    }

    /**
     * Replaces the whole list with the given one.
     */
    fun setData(list: ArrayList<AiNovelV2PromotBean>) {
        setList(list)
    }

    /**
     * Only clears the flags and does not notify, so rows keep their risk message until they are
     * bound again.
     */
    fun resetDesc() {
        if (data.isNullOrEmpty()) {
            return
        }
        for (item in data) {
            item.showDescription = false
        }
    }

    /**
     * Updates the prompt in place without a redraw, and out-of-range positions such as -1 are
     * ignored.
     */
    fun saveData(position: Int, item: String) {
        if (data.isNullOrEmpty()) {
            return
        }
        if (position >= 0 && data.size > position) {
            data[position].prompt = item
        }
    }


    override fun convert(
        holder: BaseDataBindingHolder<MainItemNovelDescriptionBinding>,
        item: AiNovelV2PromotBean
    ) {
        val binding = holder.dataBinding
        binding?.apply {
            // Position 0 is titled "场景1".
            tvTitle.text = "场景${holder.layoutPosition + 1}"
            tvContent.text = item.content
            (tvDescription.tag as? TextWatcher)?.let { tvDescription.removeTextChangedListener(it) }
            tvDescription.setText(if (item.prompt.isNullOrEmpty()) "" else item.prompt)

            if (item.showDescription) {
                if (!item.description.isNullOrEmpty()) {
                    tvDesc.text = item.description
                    tvDesc.visibility = View.VISIBLE
                } else {
                    tvDesc.visibility = View.GONE
                }
            } else {
                tvDesc.visibility = View.GONE
            }

            // Names are joined with commas, so roles A and B show "A,B". A null or empty list
            // shows "--", and so does a single role whose name is empty.
            item.roles?.let {
                if (it.isNotEmpty()) {
                    val build = StringBuilder()
                    it.forEachIndexed { index, bean ->
                        if (index != 0) {
                            build.append(",")
                        }
                        build.append(bean.name)
                    }
                    if (build.isNotEmpty()) {
                        tvRoles.text = build.toString()
                    } else {
                        tvRoles.text = "--"
                    }
                } else {
                    tvRoles.text = "--"
                }
            } ?: let {
                tvRoles.text = "--"
            }

            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The position is read when the text changes, so the edit goes to the item the
                    // row shows at that time.
                    val value = tvDescription.text?.toString() ?: ""
                    saveData(
                        holder.layoutPosition,
                        value
                    )
                }
            }
            tvDescription.addTextChangedListener(watcher)
            // The tag lets the next convert on this view find and detach this watcher.
            tvDescription.tag = watcher

            tvEdit.onClick {
                showEditDialog(item)
            }

        }
    }

    /**
     * The context must be a FragmentActivity for the cast to succeed.
     */
    fun showEditDialog(item: AiNovelV2PromotBean) {
        AINovelEditRoleDlg(
            item.workId,
            item.id,
            item.roles
        ) { roles ->
            item.roles = roles
            notifyDataSetChanged()
        }.show(
            (context as FragmentActivity).supportFragmentManager,
            "AINovelVoiceRoleDlg"
        )
    }

    /**
     * Items that do not match keep any earlier flag, so resetDesc is needed to clear old marks.
     * Every item is checked against every error id.
     */
    fun showRisk(errorList: ArrayList<GenerateNovelV2Errorbean>) {
        if (data.isNullOrEmpty() || errorList.isEmpty()) {
            return
        }
        for (item in data) {
            errorList.forEach {
                if (item.id == it?.id) {
                    item.showDescription = true
                    item.description = "该场景存在违规，请修改"
                }
            }
        }
        notifyDataSetChanged()
    }
}
