/*
 * Shows a payment-result dialog from its layout resource; initData does nothing, and tapping
 * tvPost dismisses it without reporting any outcome to the caller.
 */
package com.calvirix.account.ui.dialog

import com.calvirix.account.R
import com.calvirix.account.databinding.AccountDialogPayResultBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class PayResultDialog: BaseDialogFragment<AccountDialogPayResultBinding>() {
    override fun getLayoutId(): Int = R.layout.account_dialog_pay_result

    override fun initData() {
    }

    override fun initView() {
        binding.tvPost.onClick {
            dismiss()
        }
    }

}
