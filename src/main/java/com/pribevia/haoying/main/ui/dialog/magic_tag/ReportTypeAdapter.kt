/*
 * List adapter that shows each string as a title and marks the row at selectTypeIndex as selected.
 */
package com.pribevia.haoying.main.ui.dialog.magic_tag

import androidx.databinding.ObservableArrayList
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainItemReportTypeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ReportTypeAdapter(list: ObservableArrayList<String>) :
    BaseQuickAdapter<String, BaseDataBindingHolder<MainItemReportTypeBinding>>(
        R.layout.main_item_report_type
    ) {
    /**
     * A value of -1 selects no row. Changing it does not redraw rows by itself.
     */
    var selectTypeIndex = -1

    init {
        setList(list)
    }

    override fun convert(
        holder: BaseDataBindingHolder<MainItemReportTypeBinding>, item: String
    ) {
        holder.dataBinding?.let {
            it.tvTitle.text = item
            // The selection is compared with the holder's position at bind time.
            it.tvTitle.isSelected = selectTypeIndex == holder.absoluteAdapterPosition
        }
    }
}
