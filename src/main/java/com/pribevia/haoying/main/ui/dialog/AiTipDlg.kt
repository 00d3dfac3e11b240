/*
 * Shows a tip dialog with an optional title, description and limit note, plus a confirm button and
 * a close icon. Each text view is hidden when its string is empty.
 */
package com.pribevia.haoying.main.ui.dialog

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgSsAiTipBinding
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class AiTipDlg(
    val title: String = "",
    val content: String = "",
    val limitStr: String = "",
    val confirmLabel: String = "确认",
    val confirmCallback: () -> Unit = {},
    val dismissCallback: () -> Unit = {}
) :
    BaseDialogFragment<MainDlgSsAiTipBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ss_ai_tip
    }

    override fun initView() {

    }

    override fun initData() {
        binding.tvTitle.text = title
        binding.tvTitle.isVisible = if (title.isNullOrEmpty()) false else true
        binding.tvDesc.text = content
        binding.tvDesc.isVisible = if (content.isNullOrEmpty()) false else true

        binding.tvLimit.text = limitStr
        binding.tvLimit.isVisible = if (limitStr.isNullOrEmpty()) false else true

        // Confirm runs confirmCallback and then dismisses. Because onDismiss then fires too,
        // dismissCallback runs after it, so confirm triggers both callbacks while close triggers
        // only dismissCallback.
        binding.tvConfirm.onClick {
            confirmCallback()
            dismiss()
        }
        binding.tvConfirm.text = confirmLabel
        binding.ivClose.onClick {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback()
    }

    override fun resize(size: IntArray) {
        // Width is 80% of the screen width, so a 1080 px screen gives 864 px; the gravity slot is
        // left unset.
        size[0] = (ScreenUtils.getAppScreenWidth() * 0.8f).toInt()
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
