/*
 * Shows drafts with a rounded cover, creation time, size and duration, plus a selection box that
 * is visible only while isEdit is true. The same list is given to the base adapter and to
 * bindList, and the more button is registered for child clicks.
 */
package com.pribevia.haoying.main.adapter

import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.DraftItemBean
import com.pribevia.haoying.main.bean.TestDraft
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvirix.architecture.extens.bindList

class DraftAdapter(list: ObservableArrayList<DraftItemBean<TestDraft>>) :
    BaseQuickAdapter<DraftItemBean<TestDraft>, BaseViewHolder>(R.layout.main_item_draft, list) {

    /**
     * Read only during binding. After changing it, the caller must refresh the rows before the
     * selection boxes appear or hide.
     */
    var isEdit = false

    init {
        addChildClickViewIds(R.id.more)
        bindList(this, list)
    }

    override fun convert(holder: BaseViewHolder, item: DraftItemBean<TestDraft>) {

        Glide.with(context)
            .load(item.draft.cover)
            .apply(RequestOptions().transform(RoundedCorners(8)))
            .into(holder.getView<ImageView>(R.id.cover))

        holder.setText(R.id.time, item.draft.createTime)
            .setText(R.id.size, item.draft.size)
            .setText(R.id.duration, item.draft.duration)

        holder.setVisible(R.id.selector, isEdit)
        holder.getView<ImageView>(R.id.selector).isSelected = item.isSelect
    }
}
