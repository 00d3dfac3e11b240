/*
 * Shows a dialog for editing a single text value. getInstance packs the title, starting text,
 * length limit and empty-allowed flag into the fragment arguments, and stores the callback
 * directly on the instance. initView reads those arguments back, fills the views and replaces the
 * input's length cap. Confirm trims the text and refuses blank input unless empty is allowed;
 * otherwise it hands the text to the callback and closes the dialog.
 */
package com.calvirix.ui

import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.ui.databinding.UiDlgChangeTextBinding

class ChangeTextDialog : BaseDialogFragment<UiDlgChangeTextBinding>() {


    /**
     * Lives only in this field and not in the arguments Bundle, so an instance recreated through
     * the no-arg constructor has no callback, and confirm then just dismisses.
     */
    private var callback: ((String) -> Unit)? = null

    /**
     * Read once on first access; it stays false when there are no arguments or the key was never
     * set.
     */
    private val canEmpty: Boolean by lazy {
        arguments?.getBoolean(ARG_BOOL_CAN_EMPTY, false) ?: false
    }

    override fun initView() {
        val title = arguments?.getString(ARG_STR_TITLE) ?: ""
        val oldContent = arguments?.getString(ARG_STR_OLD_CONTENT) ?: ""
        // Bundle.getInt returns 0 for a missing key, so 500 applies only when arguments itself is
        // null.
        val maxLength = arguments?.getInt(ARG_INT_MAX_LENGTH) ?: 500

        binding.title.text = title
        binding.content.setText(oldContent)

        val oldFilters = binding.content.filters

        val newFilters = mutableListOf<InputFilter>()


        // Drops every existing LengthFilter, such as one created from a maxLength layout
        // attribute, so only the new cap limits input; other filters keep their order.
        oldFilters.forEach {
            if (it !is LengthFilter) {
                newFilters.add(it)
            }
        }
        newFilters.add(LengthFilter(maxLength))
        binding.content.filters = newFilters.toTypedArray()


        binding.cancel.setOnClickListener { onCancelClick(this, it) }
        binding.confirm.setOnClickListener { onConfirmClick(this, it) }
    }

    override fun resize(size: IntArray) {
        size[0] = MATCH_PARENT
        size[1] = WRAP_CONTENT
    }

    private fun onCancelClick(dialog: ChangeTextDialog, it: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(dialog: ChangeTextDialog, it: View) {
        // Trimming turns whitespace-only input into an empty string, so "   " fails the blank
        // check and, when canEmpty is true, reaches the callback as "".
        val text = dialog.binding.content.text.toString().trim()
        if (text.isBlank() && !canEmpty) {
            ToastUtils.showLong("输入内容不能为空")
            return
        }

        callback?.invoke(text)
        dialog.dismiss()
    }


    companion object {
        // [title, oldContent, maxLength, canEmpty, callback]
        const val ARG_STR_TITLE = "title"
        const val ARG_STR_OLD_CONTENT = "oldContent"
        const val ARG_INT_MAX_LENGTH = "maxLength"
        const val ARG_BOOL_CAN_EMPTY = "canEmpty"

        /**
         * The order matches the comment on the keys above: title, old content, max length, empty
         * flag, then callback.
         */
        fun getInstance(
            title: String,
            content: String,
            maxLength: Int,
            canEmpty: Boolean,
            callback: (String) -> Unit
        ): ChangeTextDialog {
            val arg = Bundle().apply {
                putString(ARG_STR_TITLE, title)
                putString(ARG_STR_OLD_CONTENT, content)
                putInt(ARG_INT_MAX_LENGTH, maxLength)
                putBoolean(ARG_BOOL_CAN_EMPTY, canEmpty)
            }
            return ChangeTextDialog().apply {
                arguments = arg
                this.callback = callback
            }
        }
    }
}
