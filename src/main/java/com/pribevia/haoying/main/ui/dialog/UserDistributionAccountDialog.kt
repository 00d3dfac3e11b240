/*
 * Dialog for entering an account to bind. The field is prefilled from account, and non-empty text
 * goes to the listener before the dialog dismisses.
 */
package com.pribevia.haoying.main.ui.dialog

import android.text.TextUtils
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogDistributionAccountBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseDialogFragment

class UserDistributionAccountDialog : BaseDialogFragment<MainDialogDistributionAccountBinding>() {
    /**
     * Must be set through setListener before the post button is tapped, or reading it throws.
     */
    lateinit var call: (String) -> Unit
    var account: String? = ""

    override fun initView() {
        binding.etCode.setText(account)
        binding.tvPost.onClick {
            val text = binding.etCode.text
            // Only zero-length input is rejected with a toast, leaving the dialog open; whitespace
            // is passed on untrimmed.
            if (TextUtils.isEmpty(text)) {
                MyToast.showShort("请输入待绑定的微信号")
                return@onClick
            }
            call.invoke(text.toString())
            dismiss()
        }
        binding.tvCancel.onClick {
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun getLayoutId() = R.layout.main_dialog_distribution_account
    fun setListener(call: (String) -> Unit) {
        this.call = call
    }
}
