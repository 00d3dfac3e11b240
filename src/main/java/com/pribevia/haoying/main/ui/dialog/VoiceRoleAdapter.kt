/*
 * Binds each voice role row through data binding, using the dialog as lifecycle owner. A row is
 * marked selected when its voiceName equals the dialog's selectedVoiceName, so the highlight
 * follows the dialog's state each time rows are rebound.
 */
package com.pribevia.haoying.main.ui.dialog

import androidx.recyclerview.widget.DiffUtil
import com.pribevia.haoying.main.bean.NovelVoiceRoleBean
import com.pribevia.haoying.main.databinding.MainItemAiVoiceRoleBinding
import com.calvirix.architecture.widget.paging.BindingViewHolder
import com.calvirix.architecture.widget.paging.PagingDataBindingAdapter

class VoiceRoleAdapter(
    private val dlg: AINovelVoiceRoleDlg,
    layoutId: Int,
    callback: DiffUtil.ItemCallback<NovelVoiceRoleBean>
) :
    PagingDataBindingAdapter<NovelVoiceRoleBean, MainItemAiVoiceRoleBinding>(
        dlg,
        layoutId,
        callback
    ) {
    override fun onBind(
        holder: BindingViewHolder<out MainItemAiVoiceRoleBinding>,
        position: Int,
        item: NovelVoiceRoleBean?
    ) {
        holder.binding.lifecycleOwner = dlg
        holder.binding.item = item
        // A null placeholder item never matches, because selectedVoiceName is a non-null String.
        holder.binding.layout2.isSelected = item?.voiceName == dlg.selectedVoiceName
    }
}
