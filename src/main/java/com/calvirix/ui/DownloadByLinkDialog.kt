/*
 * Dialog that collects a link and passes it to the callback given at creation. Three buttons drive
 * it: paste fills the field from the clipboard, clear empties it, and confirm hands over the
 * current text, possibly empty, then dismisses.
 */
package com.calvirix.ui

import android.view.Gravity
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.ui.databinding.UiDlgDownloadByLinkBinding

class DownloadByLinkDialog : BaseDialogFragment<UiDlgDownloadByLinkBinding>() {

    companion object {
        /**
         * Build the dialog through this factory: with the no-arg constructor the callback stays
         * null and confirm only dismisses.
         */
        fun getInstance(callback: ((String) -> Unit)): DownloadByLinkDialog {
            val dialog = DownloadByLinkDialog()
            dialog.callback = callback
            return dialog
        }
    }

    private var callback: ((String) -> Unit)? = null

    override fun resize(size: IntArray) {
        // Width is 80% and height 40% of the app screen, so a 1080 px wide screen gives 864 px.
        size[0] = (ScreenUtils.getAppScreenWidth() * 0.8f).toInt()
        size[1] = (ScreenUtils.getAppScreenHeight() * 0.4f).toInt()
        size[2] = Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_dlg_download_by_link
    }

    override fun initData() {
    }

    override fun initView() {
        binding.apply {
            tvCopy.onClick {
                pastData()
            }

            tvClear.onClick {
                etLink.setText(null)
            }

            tvOk.onClick {
                callback?.invoke(etLink.text.toString())
                dismiss()
            }
        }
    }

    /**
     * Empty clipboard text leaves the field untouched. Otherwise the text replaces the contents,
     * the cursor moves to the end and the field takes focus.
     */
    fun pastData() {
        val text = ClipboardHelper(requireContext()).copiedText()
        if (text.isNotEmpty()) {
            binding.etLink.setText(text)
            binding.etLink.setSelection(binding.etLink.text.length)
            binding.etLink.requestFocus()

        }
    }
}
