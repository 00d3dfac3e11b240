/*
 * Bottom-anchored dialog for picking any number of picture-change effects and one animation.
 * Earlier choices arrive through the arguments bundle and preselect entries, while each click is
 * reported at once through callbacks held in fields, not in the bundle. Build it through
 * getInstance so both are set before the view is created.
 */
package com.calvirix.original_assistant.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.original_assistant.R
import com.calvirix.original_assistant.adapter.MultiOptionAdapter
import com.calvirix.original_assistant.adapter.OptionAdapter
import com.calvirix.original_assistant.bean.OptionRepository
import com.calvirix.original_assistant.databinding.OriginalAssistantDlgExpertOptionBinding

class ExpertOptionDialog : BaseDialogFragment<OriginalAssistantDlgExpertOptionBinding>() {

    companion object {
        const val ARG_LIST_STR_SELECTED_SOURCE_OPTION = "selectedSourceOption"
        const val ARG_STR_SELECTED_ANIMATION_OPTION = "selectedAnimationOption"

        /**
         * Ids go into the arguments bundle, while the callbacks are assigned directly to the new
         * instance.
         */
        fun getInstance(oldAnimationId: String?, oldSourceId: ArrayList<String>, sourceChangeCallback:(id:String,isChecked:Boolean)->Unit,animationCallback:(id:String?)->Unit): ExpertOptionDialog {
            val bundle = Bundle().apply {
                putString(ARG_STR_SELECTED_ANIMATION_OPTION, oldAnimationId)
                putStringArrayList(ARG_LIST_STR_SELECTED_SOURCE_OPTION, oldSourceId)
            }
            return ExpertOptionDialog().also {
                it.arguments = bundle
                it.sourceChangeCallback = sourceChangeCallback
                it.animationCallback = animationCallback
            }
        }
    }

    /**
     * Invoked with ?. below, so a dialog created without getInstance reports nothing.
     */
    private var sourceChangeCallback:((id:String, Boolean)->Unit)? = null
    private var animationCallback:((id:String?)->Unit)? = null

    override fun getLayoutId(): Int = R.layout.original_assistant_dlg_expert_option

    override fun initData() {

    }

    override fun initView() {
        // A missing list falls back to empty, leaving every effect unselected.
        val oldSourceId:List<String> = arguments?.getStringArrayList(ARG_LIST_STR_SELECTED_SOURCE_OPTION) ?: emptyList()
        val oldAnimationId:String? = arguments?.getString(ARG_STR_SELECTED_ANIMATION_OPTION)
        val sourceAdapter = MultiOptionAdapter()
        val animationAdapter = OptionAdapter()

        // apply runs before setList, so each fresh item's isSelected already reflects whether its
        // id was among the earlier choices.
        sourceAdapter.setList(OptionRepository.getSourceChangeOptions().apply {
            this.forEach {
                it.isSelected = oldSourceId.contains(it.id)
            }
        })
        animationAdapter.setList(OptionRepository.getAnimationOptions())

        animationAdapter.setSelectedById(oldAnimationId)

        binding.sourceChangeOptions.adapter = sourceAdapter
        binding.animationOptions.adapter = animationAdapter

        // Reads isSelected from the clicked item at callback time, so the caller gets the id with
        // that item's current state.
        sourceAdapter.onItemClick = { position ->
            val item = sourceAdapter.getItem(position)
            sourceChangeCallback?.invoke(item.id,item.isSelected)
        }

        // getSelectedItem may return null, in which case the callback receives a null id.
        animationAdapter.onItemClick = {
            val selectedItem = animationAdapter.getSelectedItem()
            animationCallback?.invoke(selectedItem?.id)
        }
    }

    /**
     * Fills the screen width, wraps the content height and pins the dialog to the bottom edge.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }
}
