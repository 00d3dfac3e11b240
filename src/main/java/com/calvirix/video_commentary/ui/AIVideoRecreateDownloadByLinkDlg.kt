/*
 * Dialog that collects a link, pasted from the clipboard or typed, and passes it to
 * confirmCallback when the user confirms, then closes itself.
 */
package com.calvirix.video_commentary.ui

import android.view.Gravity
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.tools.ClipboardHelper
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.databinding.VideoCommentaryDownloadByLinkBinding

class AIVideoRecreateDownloadByLinkDlg(val confirmCallback: (link: String) -> Unit = {}) :
    BaseDialogFragment<VideoCommentaryDownloadByLinkBinding>() {

    // size holds width, height and gravity
    override fun resize(size: IntArray) {
        // Fills the base class's size array with 80% of app screen width and 40% of its height, so
        // a 1080x2000 screen gives 864x800, centred.
        size[0] = (ScreenUtils.getAppScreenWidth() * 0.8f).toInt()
        size[1] = (ScreenUtils.getAppScreenHeight() * 0.4f).toInt()
        size[2] = Gravity.CENTER
    }

    override fun initView() {
        binding.tvCopy.onClick {
            pastData()
        }

        binding.tvClear.onClick {
            binding.etLink.setText(null)
        }

        // Passes the text as typed, untrimmed and possibly empty, then dismisses.
        binding.tvOk.onClick {
            confirmCallback.invoke(binding.etLink.text.toString())
            dismiss()
        }
    }


    fun pastData() {
        val copiedText = ClipboardHelper(requireContext()).copiedText()
        // With null or empty clipboard text the field keeps its content; otherwise the cursor
        // moves to the end of the pasted text.
        if (!copiedText.isNullOrEmpty()) {
            binding.etLink.setText(copiedText)
            binding.etLink.setSelection(binding.etLink.text.length)
            binding.etLink.requestFocus()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.video_commentary_download_by_link
    }

    override fun initData() {

    }


}
