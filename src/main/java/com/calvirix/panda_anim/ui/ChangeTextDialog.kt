/*
 * Dialog fragment for editing one text value. getInstance puts the title, previous text and length
 * limit into the arguments bundle, and keeps the confirm callback in a field on the instance.
 * initView reads the arguments back to fill the views and limit input. Confirm sends the trimmed,
 * non-blank text to the callback and then closes the dialog.
 */
package com.calvirix.panda_anim.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.databinding.PandaAnimDlgChangeTextBinding

class ChangeTextDialog : BaseDialogFragment<PandaAnimDlgChangeTextBinding>() {

    private var confirmCallback: ((String) -> Unit)? = null

    companion object {
        // 常量配置
        const val ARG_STR_TITLE = "title"
        const val ARG_STR_OLD_CONTENT = "oldContent"
        const val ARG_INT_MAX_LENGTH = "maxLength"


        fun getInstance(
            title: String,
            content: String,
            maxLength: Int,
            callback: (String) -> Unit
        ): ChangeTextDialog {
            val bundle = Bundle().apply {
                putString(ARG_STR_TITLE, title)
                putString(ARG_STR_OLD_CONTENT, content)
                putInt(ARG_INT_MAX_LENGTH, maxLength)
            }

            return ChangeTextDialog().apply {
                arguments = bundle
                this.confirmCallback = callback
            }
        }
    }

    override fun getLayoutId() = R.layout.panda_anim_dlg_change_text

    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {

    }

    override fun initView() {
        val title = arguments?.getString(ARG_STR_TITLE) ?: ""
        val oldContent = arguments?.getString(ARG_STR_OLD_CONTENT) ?: ""
        // Bundle.getInt returns 0 for a missing key, so 500 applies only when arguments itself is
        // null.
        val maxLength = arguments?.getInt(ARG_INT_MAX_LENGTH) ?: 500
        binding.title.text = title
        binding.content.setText(oldContent)
        // Drops any existing LengthFilter but keeps other filters, so maxLength is the single
        // length limit.
        val filterList = binding.content.filters.toMutableList()
        filterList.removeAll { it is InputFilter.LengthFilter }
        filterList.add(InputFilter.LengthFilter(maxLength))
        binding.content.filters = filterList.toTypedArray()

        binding.cancel.setOnClickListener(::onCancelClick)
        binding.confirm.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun onConfirmClick(view: View?) {
        // Trimming first means input such as "   " is rejected with a toast, and the dialog stays
        // open.
        val content = binding.content.text.toString().trim()

        if (content.isBlank()) {
            ToastUtils.showLong("输入内容不能为空")
            return
        }

        // If the dialog was built without getInstance, there is no callback, and confirm only
        // dismisses.
        confirmCallback?.invoke(content)
        dismiss()
    }
}
