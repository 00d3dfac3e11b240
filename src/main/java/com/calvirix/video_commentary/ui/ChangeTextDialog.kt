/*
 * Dialog for editing one piece of text: getInstance stores the title, old content and max length
 * in the arguments and keeps the callback on the instance, initView reads them back into the
 * views, and confirm sends the trimmed text to the callback before dismissing.
 */
package com.calvirix.video_commentary.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.databinding.VideoCommentaryDlgChangeTextBinding

class ChangeTextDialog : BaseDialogFragment<VideoCommentaryDlgChangeTextBinding>() {

    /**
     * Set only through getInstance; when it is null, confirm just dismisses.
     */
    private var confirmCallback: ((String) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.video_commentary_dlg_change_text
    }

    companion object {
        const val ARG_STR_TITLE = "title"
        const val ARG_STR_OLD_CONTENT = "oldContent"
        const val ARG_INT_MAX_LENGTH = "maxLength"


        fun getInstance(
            title: String, content: String, maxLength: Int,
            callback: (String) -> Unit
        ): ChangeTextDialog {
            val arguments = Bundle()
            arguments.putString(ARG_STR_TITLE, title)
            arguments.putString(ARG_STR_OLD_CONTENT, content)
            arguments.putInt(ARG_INT_MAX_LENGTH, maxLength)
            val changeTextDialog = ChangeTextDialog()
            changeTextDialog.arguments = arguments
            changeTextDialog.confirmCallback = callback
            return changeTextDialog
        }
    }

    override fun initView() {
        val title = arguments?.getString(ARG_STR_TITLE) ?: ""
        val content = arguments?.getString(ARG_STR_OLD_CONTENT) ?: ""
        // Bundle.getInt yields 0 for a missing key, so 500 applies only when arguments itself is
        // null.
        val maxLength = arguments?.getInt(ARG_INT_MAX_LENGTH) ?: 500

        binding.title.text = title
        binding.content.setText(content)
        // Drops any existing length filter before adding the new one so that only maxLength limits
        // input; for example, 20 caps it at 20 characters.
        val filters = binding.content.filters.toMutableList()
        filters.removeIf {
            it is InputFilter.LengthFilter
        }
        filters.add(InputFilter.LengthFilter(maxLength))
        binding.content.filters = filters.toTypedArray()

        binding.cancel.setOnClickListener(this::onCancelClick)
        binding.confirm.setOnClickListener(this::onConfirmClick)
    }

    override fun initData() {

    }

    // size holds width and height
    override fun resize(size: IntArray) {
        // -1 and -2 equal the platform's MATCH_PARENT and WRAP_CONTENT layout values.
        size[0] = -1
        size[1] = -2
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }


    private fun onConfirmClick(view: View) {
        confirmCallback?.invoke(binding.content.text.toString().trim())
        dismiss()
    }
}
