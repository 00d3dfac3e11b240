/*
 * Shows a dialog that asks for a piece of text. Confirm passes the text of tvDesc to the
 * constructor-supplied confirmCallback and dismisses the dialog. Empty text shows a toast and
 * keeps the dialog open. The callback defaults to a no-op.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.ViewGroup

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiPicAiWriteBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class AIPicAIWriteDlg(
    val confirmCallback: ((String) -> Unit) = {},
) : BaseDialogFragment<MainDlgAiPicAiWriteBinding>() {
    override fun initData() {
        binding.tvSure.onClick {
            // Only null or empty text is refused, so text made only of spaces is passed on.
            if (binding.tvDesc.text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入文案")
                return@onClick
            }
            confirmCallback.invoke(binding.tvDesc.text.toString())
            dismiss()
        }
        binding.tvCancel.onClick { dismiss() }
    }

    override fun resize(size: IntArray) {
        // The width is 80% of the app screen width, so 1080 px gives 864 px.
        size[0] = (ScreenUtils.getAppScreenWidth() * 0.8f).toInt()
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int
        = R.layout.main_dlg_ai_pic_ai_write

    override fun initView() {

    }
}
