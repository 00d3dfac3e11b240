/*
 * Shows a two-button dialog that can't be cancelled by tapping outside and reports the user's
 * choice through a Boolean callback: confirm passes true, cancel passes false, and either one then
 * dismisses the dialog.
 */
package com.pribevia.haoying.main.ui.dialog

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogDistributionOpenVipBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class UserDistributionOpenVipDialog : BaseDialogFragment<MainDialogDistributionOpenVipBinding>() {

    lateinit var call: (Boolean) -> Unit

    override fun initView() {
        binding.tvPost.onClick {
            call(true)
            dismiss()
        }
        binding.tvCancel.onClick {
            call(false)
            dismiss()
        }
    }

    override fun initData() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getLayoutId() = R.layout.main_dialog_distribution_open_vip

    /**
     * Call this before either button can be tapped, because call is lateinit and reading it unset
     * throws UninitializedPropertyAccessException.
     */
    fun setListener(call: (Boolean) -> Unit) {
        this.call = call
    }

    override fun onPageBackPressed() = true

}
