/*
 * Shows a message dialog with an optional title and body, a confirm button with a configurable
 * label, and a close icon. The text and click handlers are bound in initData. Confirming runs
 * confirmCallback and then dismisses, while the close icon only dismisses.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.View
import android.view.ViewGroup

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgSsVipMsgBinding
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class AiNumDlg(
    val title : String = "",
    val content : String = "",
    val confirmLabel : String = "确认",
    val confirmCallback: () -> Unit = {}
) : BaseDialogFragment<MainDlgSsVipMsgBinding>() {
    override fun initView() {
    }

    override fun initData() {
        binding.apply {
            tvTitle.text = title
            // An empty title or content string hides its view with GONE, so it takes no space.
            tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
            tvDesc.text = content
            tvDesc.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
            // The callback runs before dismiss, so it executes while the dialog is still shown.
            tvConfirm.onClick {
                confirmCallback.invoke()
                dismiss()
            }
            tvConfirm.text = confirmLabel
            ivClose.onClick { dismiss() }
        }
    }

    override fun resize(size: IntArray) {
        size[0] = (ScreenUtils.getAppScreenWidth() * 0.80f).toInt()
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ss_vip_msg
    }
}
