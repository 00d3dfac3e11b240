/*
 * Shows the pay_rule layout as a dialog with two close buttons that both dismiss it.
 */
package com.calvirix.pay.ui

import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.pay.databinding.PayRuleBinding

class RuleDialog : BaseDialogFragment<PayRuleBinding>() {
    override fun getLayoutId() =
        com.calvirix.pay.R.layout.pay_rule

    /**
     * Left empty because the click handlers are set in initData.
     */
    override fun initView() {

    }

    override fun initData() {
        binding.btnClose.onClick {
            dismiss()
        }
        binding.btnClose2.onClick {
            dismiss()
        }
    }
}
