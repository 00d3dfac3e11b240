/*
 * Shows a withdrawal screen: initData asks SpreadViewModel to load income, and initView binds that
 * view model to the layout, wires the back button and copies every edit of the amount field into
 * withdrawAmount. On submit, handleWithdraw reads that value back, rejects blank or non-numeric
 * input with a toast, converts the decimal amount to a whole number of hundredths and hands it to
 * withdraw, closing the screen only when the view model invokes the callback.
 */
package com.pribevia.haoying.main.ui.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityWithdrawBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.SpreadViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class WithdrawActivity : BaseActivity<MainActivityWithdrawBinding>() {

    private val layoutId: Int = R.layout.main_activity_withdraw

    private val viewModel by viewModels<SpreadViewModel>()

    private fun getSpreadViewModel(): SpreadViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        getSpreadViewModel().getAllIncome()
    }

    override fun initView() {
        attachBaseVMEvent(getSpreadViewModel())
        binding.model = getSpreadViewModel()
        binding.titlebar.setInfo(TitleBarInfo("提现"))

        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        binding.etInvitationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, so handleWithdraw treats it as
                // blank.
                getSpreadViewModel().withdrawAmount.value = s?.toString() ?: ""
            }
        })
        binding.btnSubmit.onClick {
            handleWithdraw()
        }
    }

    private fun handleWithdraw() {
        val amountStr = getSpreadViewModel().withdrawAmount.value
        if (amountStr.isNullOrBlank()) {
            MyToast.showShort("请输入提现金额")
            return
        }

        try {
            val amountDouble = amountStr.toDouble()
            // Math.round gives the nearest whole number, e.g. "12.5" becomes 1250.0 and then 1250.
            val amountFen = Math.round(amountDouble * 100) // 转换为分

            // The activity stays open unless the view model calls this callback.
            getSpreadViewModel().withdraw(amountFen) {
                finish()
            }
        } catch (e: NumberFormatException) {
            MyToast.showShort("请输入有效的金额")
        }
    }
}
